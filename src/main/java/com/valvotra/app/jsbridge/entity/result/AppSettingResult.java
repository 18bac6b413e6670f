/*
 * Reports device setting values through a BaseSDKResult subclass whose nested AppSetting holds
 * three on/off states and a location authorization value. AppSetting is built in one step by its
 * four-argument constructor, and its setters let single values be changed afterwards.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class AppSettingResult extends BaseSDKResult {

    public static class AppSetting implements Serializable {
        private boolean wifi_enabled;
        private boolean bluetooth_enabled;
        private boolean location_enabled;
        /**
         * location_authorized is a String rather than a boolean, so its possible values are
         * whatever the caller passes in.
         */
        private String location_authorized;

        /**
         * Arguments are taken in field order: wifi, bluetooth and location flags, then the
         * location authorization string, which is stored as given, null included.
         */
        public AppSetting(boolean wifi_enabled, boolean bluetooth_enabled, boolean location_enabled, String location_authorized) {
            this.wifi_enabled = wifi_enabled;
            this.bluetooth_enabled = bluetooth_enabled;
            this.location_enabled = location_enabled;
            this.location_authorized = location_authorized;
        }

        public boolean isWifi_enabled() {
            return wifi_enabled;
        }

        public void setWifi_enabled(boolean wifi_enabled) {
            this.wifi_enabled = wifi_enabled;
        }

        public boolean isBluetooth_enabled() {
            return bluetooth_enabled;
        }

        public void setBluetooth_enabled(boolean bluetooth_enabled) {
            this.bluetooth_enabled = bluetooth_enabled;
        }

        public boolean isLocation_enabled() {
            return location_enabled;
        }

        public void setLocation_enabled(boolean location_enabled) {
            this.location_enabled = location_enabled;
        }

        public String getLocation_authorized() {
            return location_authorized;
        }

        public void setLocation_authorized(String location_authorized) {
            this.location_authorized = location_authorized;
        }
    }
}
