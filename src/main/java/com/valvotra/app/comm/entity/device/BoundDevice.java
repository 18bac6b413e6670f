/*
 * Describes one device bound to an organisation by serial number, name, model and organisation id,
 * each with its own getter and setter. The organisation name and online flag below can only be
 * read.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * A device bound to an organisation.
 */
public class BoundDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private String device_sn;
    private String name;
    private String model;
    private String org_id;

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    /** The organisation's name and whether the device is online, shown on the device detail page. */
    private String org_name;
    /**
     * Both have getters but no setters, so within this class they keep null and false unless Java
     * deserialization restores stored values.
     */
    private boolean online_flag;

    public String getOrg_name() {
        return org_name;
    }

    public boolean isOnline_flag() {
        return online_flag;
    }
}
