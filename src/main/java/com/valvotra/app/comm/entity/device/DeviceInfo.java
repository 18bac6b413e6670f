/*
 * Describes one device for Gson and Java serialization. The five annotated fields map to explicit
 * snake_case JSON keys, and the other fields rely on the Gson naming policy in use. The
 * no-argument constructor leaves every field at its Java default. The seven-argument constructor
 * fills the identifying fields and leaves the check mark, online flag, status and connection type
 * unset.
 */
package com.valvotra.app.comm.entity.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @SerializedName("device_sn")
    private String device_sn;

    @SerializedName("app_id")
    private String app_id;

    @SerializedName("model")
    private String model;

    @SerializedName("name")
    private String name;

    @SerializedName("product_icon")
    private String product_icon;

    /**
     * Not annotated, so its JSON key depends on the Gson naming policy. Its accessors are
     * isChecked() and setChecked().
     */
    private boolean isChecked;

    private String group_id;

    private String belong_org_id;

    /**
     * Both this flag and status are primitives, so they read false and 0 until a value is set.
     */
    private boolean online_flag;
    private int status;

    private String connect_type;

    /**
     * Fixed explicitly so Java deserialization does not reject stored instances over a recomputed
     * class id after compatible field changes. Being static, Gson does not write it.
     */
    private static final long serialVersionUID = 374298150399702789L;

    public DeviceInfo() {
    }

    /**
     * Arguments come in a different order from the field declarations: serial, group id, owning
     * organisation id, then app id, model, name and icon. Swapping two of these String parameters
     * still compiles, so check the order at each call site.
     */
    public DeviceInfo(String device_sn,String group_id, String belong_org_id, String app_id, String model, String name, String product_icon) {
        this.device_sn = device_sn;
        this.group_id = group_id;
        this.belong_org_id = belong_org_id;
        this.app_id = app_id;
        this.model = model;
        this.name = name;
        this.product_icon = product_icon;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_icon() {
        return product_icon;
    }

    public void setProduct_icon(String product_icon) {
        this.product_icon = product_icon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getBelong_org_id() {
        return belong_org_id;
    }

    public void setBelong_org_id(String belong_org_id) {
        this.belong_org_id = belong_org_id;
    }

    public boolean isOnline_flag() {
        return online_flag;
    }

    public void setOnline_flag(boolean online_flag) {
        this.online_flag = online_flag;
    }

    public String getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(String connect_type) {
        this.connect_type = connect_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
