package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;

/**
 * The printer a serial number names.
 */
public class Device implements Serializable {
    private static final long serialVersionUID = 1L;
}
