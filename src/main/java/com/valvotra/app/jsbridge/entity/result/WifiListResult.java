/*
 * Returns nearby networks as a list inside the shared result type, each entry five strings
 * describing one network.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of device.wifi.getList: the networks around.
 */
public class WifiListResult extends BaseSDKResult<List<WifiListResult.WifiListResultData>> {

    public static class WifiListResultData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String ssid;
        private String bssid;
        private String capabilities;
        /**
         * The signal level is a string, not a number. Sorting entries by it as text would put "-9"
         * after "-70", so parse it before comparing.
         */
        private String level;
        private String status;

        /**
         * This is the only constructor, so every field starts null and is filled through setters.
         */
        public WifiListResultData() {
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getBssid() {
            return bssid;
        }

        public void setBssid(String bssid) {
            this.bssid = bssid;
        }

        public String getCapabilities() {
            return capabilities;
        }

        public void setCapabilities(String capabilities) {
            this.capabilities = capabilities;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
