/*
 * Carries one device's online flag. It is a primitive, so it reads false until set, and
 * getOnline_flag's get prefix gives the bean property online_flag.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * Whether a device is online.
 */
public class DeviceStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean online_flag;

    public boolean getOnline_flag() {
        return online_flag;
    }

    public void setOnline_flag(boolean online_flag) {
        this.online_flag = online_flag;
    }
}
