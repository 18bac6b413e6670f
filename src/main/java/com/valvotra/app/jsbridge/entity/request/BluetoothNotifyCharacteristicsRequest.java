package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.bluetooth.notifyCharacteristicValueChange: starts notifications of a characteristic.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothNotifyCharacteristicsRequest extends BaseSDKRequest {
    private String device_id;
    private String service_id;
    private String characteristic_id;
    private boolean state = true;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getCharacteristic_id() {
        return characteristic_id;
    }

    public void setCharacteristic_id(String characteristic_id) {
        this.characteristic_id = characteristic_id;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
