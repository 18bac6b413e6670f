/*
 * Holds one product group for an organisation: an optional numeric id, the group's id and name,
 * two icon values and a device list. The six-argument constructor fills every field except
 * devices, which stays null until setDevices runs, so reading getDevices right after construction
 * returns null, not an empty list.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;
import java.util.List;

/**
 * A product group of the home page with the devices of an organisation in it; devices are not stored.
 */
public class GroupDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A Long, so null is allowed; the no-argument constructor leaves it null.
     */
    private Long id;
    private String org_id;
    private String group_id;
    private String group_name;
    private String group_icon;
    /**
     * A second icon string beside group_icon; both are plain strings and neither defaults to the
     * other.
     */
    private String group_focused_icon;
    /**
     * The setter stores the caller's list by reference without copying it, so later changes to
     * that list show through here.
     */
    private List<DeviceInfo> devices;

    public GroupDeviceInfo() {
    }

    public GroupDeviceInfo(Long id, String org_id, String group_id, String group_name, String group_icon, String group_focused_icon) {
        this.id = id;
        this.org_id = org_id;
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_icon = group_icon;
        this.group_focused_icon = group_focused_icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getGroup_focused_icon() {
        return group_focused_icon;
    }

    public void setGroup_focused_icon(String group_focused_icon) {
        this.group_focused_icon = group_focused_icon;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }
}
