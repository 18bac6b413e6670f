package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * The details of a device.
 */
public class DeviceDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
