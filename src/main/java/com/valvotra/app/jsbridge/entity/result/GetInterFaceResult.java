/*
 * Packs details of the current network connection into five strings in the data of the shared
 * result type: name, hardware addresses, IP address and gateway.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of device.network.getInterface: the Wi-Fi the phone is on.
 */
public class GetInterFaceResult extends BaseSDKResult<GetInterFaceResult.InterFaceData> {

    public static class InterFaceData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String ssid;
        private String mac;
        private String ip;
        private String bssid;
        private String gateway;

        /**
         * Built empty, every field stays null, so a page reading an unset value gets null rather
         * than an empty string.
         */
        public InterFaceData() {
        }

        /**
         * All five parameters are strings, so the compiler cannot catch a swapped order. The order
         * is ssid, mac, ip, bssid, gateway, and each argument is stored into the field of the same
         * name.
         */
        public InterFaceData(String ssid, String mac, String ip, String bssid, String gateway) {
            this.ssid = ssid;
            this.mac = mac;
            this.ip = ip;
            this.bssid = bssid;
            this.gateway = gateway;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getBssid() {
            return bssid;
        }

        public void setBssid(String bssid) {
            this.bssid = bssid;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }
    }
}
