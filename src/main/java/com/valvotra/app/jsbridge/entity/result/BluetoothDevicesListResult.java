/*
 * Returns a list of Bluetooth devices as the payload of a BaseSDKResult, with one BluetoothDevices
 * entry per device. Each entry is built in one step by its six-argument constructor and holds the
 * name, id, signal strength, connection status, service data list and broadcast data.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

public class BluetoothDevicesListResult extends BaseSDKResult<List<BluetoothDevicesListResult.BluetoothDevices>>{

    public static class BluetoothDevices implements Serializable {

        private String device_name;
        private String device_id;
        /**
         * The signal strength is kept as a String, so any numeric formatting is done by the code
         * that builds the entry.
         */
        private String device_rssi;

        private String broadcast_data;

        public String getBroadcast_data() {
            return broadcast_data;
        }

        public void setBroadcast_data(String broadcast_data) {
            this.broadcast_data = broadcast_data;
        }

        //-1:未连接 0:连接中 1:已连接。
        private int device_status;
        /**
         * The list is stored by reference, so later changes to the caller's list also show up in
         * this entry.
         */
        private List<String> service_data;

        /**
         * Argument order differs from field order: broadcast_data is the last argument even though
         * it is declared above device_status.
         */
        public BluetoothDevices(String device_name, String device_id, String device_rssi, int device_status,List<String> service_data,String broadcast_data) {
            this.device_name = device_name;
            this.device_id = device_id;
            this.device_rssi = device_rssi;
            this.device_status = device_status;
            this.service_data = service_data;
            this.broadcast_data = broadcast_data;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_rssi() {
            return device_rssi;
        }

        public void setDevice_rssi(String device_rssi) {
            this.device_rssi = device_rssi;
        }

        public int getDevice_status() {
            return device_status;
        }

        public void setDevice_status(int device_status) {
            this.device_status = device_status;
        }

        public List<String> getService_data() {
            return service_data;
        }

        public void setService_data(List<String> service_data) {
            this.service_data = service_data;
        }
    }

}
