/*
 * Holds a device id and a timeout for a Bluetooth connect call; Jackson fills them by setter name
 * and skips unknown JSON keys.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 连接蓝牙设备
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothConnectRequest extends BaseSDKRequest {
    private String device_id;
    /**
     * An int, so it reads 0 when the JSON omits timeout.
     */
    private int timeout;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
