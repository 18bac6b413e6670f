/*
 * Holds one group id and one device serial number as a pair of strings. The no-argument
 * constructor leaves both null; the two-argument one fills both at once.
 */
package com.valvotra.app.comm.entity.homepage;

import java.io.Serializable;

/**
 * Event: the home page switches to a group, and to a device in it.
 */
public class SwitchGroupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String groupId;
    private String deviceSn;

    public SwitchGroupModel() {
    }

    /**
     * Neither argument is checked, so null or empty values are stored unchanged.
     */
    public SwitchGroupModel(String groupId, String deviceSn) {
        this.groupId = groupId;
        this.deviceSn = deviceSn;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
