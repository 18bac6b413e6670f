package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * A visitor registered on a device of the organisation.
 */
public class DeviceVisitorModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
