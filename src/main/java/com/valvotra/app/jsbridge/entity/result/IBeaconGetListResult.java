/*
 * Returns the beacons found as a list in the data of the shared result type. Each entry holds an
 * identifier, major and minor numbers, signal strength and transmit power, all as strings.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of device.iBeacon.getList: the beacons found.
 */
public class IBeaconGetListResult extends BaseSDKResult<List<IBeaconGetListResult.IBeaconData>> {

    public static class IBeaconData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String uuid;
        private String major;
        private String minor;
        /**
         * Signal strength and transmit power are strings, not numbers, so a page must parse them.
         * For example, a reading of -60 arrives as the text "-60".
         */
        private String rssi;
        private String tx_power;

        public IBeaconData() {
        }

        /**
         * The five string parameters go in the order uuid, major, minor, rssi, tx_power. A swapped
         * pair still compiles.
         */
        public IBeaconData(String uuid, String major, String minor, String rssi, String tx_power) {
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
            this.rssi = rssi;
            this.tx_power = tx_power;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getMinor() {
            return minor;
        }

        public void setMinor(String minor) {
            this.minor = minor;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public String getTx_power() {
            return tx_power;
        }

        public void setTx_power(String tx_power) {
            this.tx_power = tx_power;
        }
    }
}
