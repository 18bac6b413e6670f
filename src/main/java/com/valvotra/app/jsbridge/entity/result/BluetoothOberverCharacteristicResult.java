/*
 * Carries one characteristic value change from a Bluetooth device as the payload of a
 * BaseSDKResult. The nested BluetoothObserverCharacteristic is built in one step with three
 * Strings naming the device, the service and the characteristic, plus the new value. Its setters
 * allow later edits.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class BluetoothOberverCharacteristicResult extends BaseSDKResult<BluetoothOberverCharacteristicResult.BluetoothObserverCharacteristic> {

    /**
     *     device_id:	设备标识
     service_id:	蓝牙特征值对应服务标识
     characteristic_id:	值发生变化的特征值标识
     value:	16进制字符串
     */

    public static class BluetoothObserverCharacteristic implements Serializable{

        private String device_id;

        private String service_id;

        private String characteristic_id;

        private String value;

        /**
         * Arguments follow field order: device, service, characteristic, then value. All four are
         * Strings, so a swapped pair compiles without error and only shows up in the reported
         * data.
         */
        public BluetoothObserverCharacteristic(String device_id, String service_id, String characteristic_id, String value) {
            this.device_id = device_id;
            this.service_id = service_id;
            this.characteristic_id = characteristic_id;
            this.value = value;
        }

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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
