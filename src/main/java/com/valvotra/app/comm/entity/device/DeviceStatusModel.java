package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * Whether a device is online.
 */
public class DeviceStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String device_sn;
    private boolean online_flag;
    private int status;

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public boolean getOnline_flag() {
        return online_flag;
    }

    public void setOnline_flag(boolean online_flag) {
        this.online_flag = online_flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
