/*
 * Carries the serial number of the device to delete; the JSON key device_sn binds through the
 * setter, and other keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 删除设备
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteDeviceRequest extends BaseSDKRequest {

    private String device_sn;

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

}
