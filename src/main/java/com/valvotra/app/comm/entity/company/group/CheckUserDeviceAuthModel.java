package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * Whether the user may operate a device of the organisation.
 */
public class CheckUserDeviceAuthModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
