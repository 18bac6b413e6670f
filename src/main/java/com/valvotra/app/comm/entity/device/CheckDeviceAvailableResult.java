package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * Whether a device can be bound.
 */
public class CheckDeviceAvailableResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
