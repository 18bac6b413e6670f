package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.network.set: the device to set up a network for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSetNetworkRequest extends BaseSDKRequest {
    private String device_sn;
    private String model;

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
