/*
 * Holds the device_id whose services are listed; Jackson maps the key of that name, skips unknown
 * ones and leaves the field null if it is absent.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.bluetooth.getServices: the services of a connected device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothGetServiceRequest extends BaseSDKRequest {
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
