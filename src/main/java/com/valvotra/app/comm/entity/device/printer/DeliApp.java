package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;

/**
 * An app of the device vendor that a printer can install.
 */
public class DeliApp implements Serializable {
    private static final long serialVersionUID = 1L;
}
