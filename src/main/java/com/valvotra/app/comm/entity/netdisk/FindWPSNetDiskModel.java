package com.valvotra.app.comm.entity.netdisk;

import java.io.Serializable;

/**
 * Whether the user linked a WPS net disk.
 */
public class FindWPSNetDiskModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
