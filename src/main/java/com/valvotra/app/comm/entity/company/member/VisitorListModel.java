package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;

/**
 * A page of the organisation visitors.
 */
public class VisitorListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
