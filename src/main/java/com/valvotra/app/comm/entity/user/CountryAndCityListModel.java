package com.valvotra.app.comm.entity.user;

import java.io.Serializable;

/**
 * The countries and cities to choose a region from.
 */
public class CountryAndCityListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
