package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;

/**
 * The organisation a printer is bound to.
 */
public class OrganizationDetail implements Serializable {
    private static final long serialVersionUID = 1L;
}
