package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * A group of devices of an organisation.
 */
public class DeviceGroup implements Serializable {
    private static final long serialVersionUID = 1L;
}
