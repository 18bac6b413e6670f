/*
 * Holds a new-device entry with an image, a name, an info string and an isNew flag, all as public
 * Gson-mapped fields.
 */
package com.valvotra.app.comm.entity.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 新设备
 */
public class NewDeviceModel implements Serializable {
    /**
     * deviceImg : http://test.test.jpg
     * name : 打印机
     * deviceInfo : WPS平台打印1份 | 准时了1份
     * isNew : true
     */

    @SerializedName("deviceImg")
    public String deviceImg;
    /**
     * The Java field is deviceName but its JSON key is name, so renaming the field does not change
     * the wire format.
     */
    @SerializedName("name")
    public String deviceName;
    @SerializedName("deviceInfo")
    public String deviceInfo;
    @SerializedName("isNew")
    public boolean isNew;

    public NewDeviceModel(String deviceImg, String deviceName, String deviceInfo, boolean isNew) {
        this.deviceImg = deviceImg;
        this.deviceName = deviceName;
        this.deviceInfo = deviceInfo;
        this.isNew = isNew;
    }
}
