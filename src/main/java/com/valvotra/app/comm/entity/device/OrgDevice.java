package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * A device of an organisation.
 */
public class OrgDevice implements Serializable {
    private static final long serialVersionUID = 1L;
}
