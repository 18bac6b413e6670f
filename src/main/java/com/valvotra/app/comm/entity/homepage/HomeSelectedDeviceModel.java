/*
 * Records which device a user selected for the home page within an organization and group,
 * identified by device serial number, with an optional Long id. The snake_case field names carry
 * through to the getter and setter names.
 */
package com.valvotra.app.comm.entity.homepage;

import java.io.Serializable;

public class HomeSelectedDeviceModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -4734205014178319450L;

    private Long id;
    private String user_id;
    private String org_id;
    private String group_id;
    private String device_sn;

    /**
     * Sets every field, including id.
     */
    public HomeSelectedDeviceModel(Long id, String user_id, String org_id, String group_id, String device_sn) {
        this.id = id;
        this.user_id = user_id;
        this.org_id = org_id;
        this.group_id = group_id;
        this.device_sn = device_sn;
    }

    /**
     * Leaves id null; use this form when no id value is at hand.
     */
    public HomeSelectedDeviceModel(String user_id, String org_id, String group_id, String device_sn) {
        this.user_id = user_id;
        this.org_id = org_id;
        this.group_id = group_id;
        this.device_sn = device_sn;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public HomeSelectedDeviceModel() {

    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
