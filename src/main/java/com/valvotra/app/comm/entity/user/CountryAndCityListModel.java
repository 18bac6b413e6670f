package com.valvotra.app.comm.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * A country, state or city of the region picker; state lists the places inside it (null for a city).
 */
public class CountryAndCityListModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private List<CountryAndCityListModel> state;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CountryAndCityListModel> getState() {
        return state;
    }

    public void setState(List<CountryAndCityListModel> state) {
        this.state = state;
    }
}
