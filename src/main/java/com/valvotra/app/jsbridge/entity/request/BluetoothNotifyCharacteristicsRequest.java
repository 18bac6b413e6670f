/*
 * Names the service and characteristic whose value changes should be reported. Unlike the read and
 * write requests it has no device_id field, so a device_id key in the JSON is dropped by
 * ignoreUnknown rather than kept.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.bluetooth.notifyCharacteristicValueChange: starts notifications of a characteristic.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothNotifyCharacteristicsRequest extends BaseSDKRequest {
    private String service_id;
    private String characteristic_id;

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
}
