package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * A request of a member to use a device of the organisation.
 */
public class DeviceRequestModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
