/*
 * Reports a change in a Bluetooth device's connection as the payload of a BaseSDKResult. The
 * payload holds the device id and a connected flag, both set together by the constructor.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class BluetoothStatusChangeResult extends BaseSDKResult<BluetoothStatusChangeResult.BluetoothStatusChange> {

    public static class BluetoothStatusChange implements Serializable {

        /**
         *     device_id:	设备标识
         *     connected:	是否连接 true 连接状态 false 未连接状态
         */

        private String device_id;

        /**
         * A plain boolean, so there is no separate value for a connecting state, unlike the
         * three-value device_status in BluetoothDevicesListResult.
         */
        private boolean connected;

        public BluetoothStatusChange(String device_id, boolean connected) {
            this.device_id = device_id;
            this.connected = connected;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public boolean isConnected() {
            return connected;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }
    }

}
