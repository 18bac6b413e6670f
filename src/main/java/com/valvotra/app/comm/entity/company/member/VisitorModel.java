package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;

/**
 * A visitor of the organisation.
 */
public class VisitorModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
