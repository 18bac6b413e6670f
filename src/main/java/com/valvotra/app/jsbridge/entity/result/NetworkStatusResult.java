/*
 * Reports connectivity and network type as the payload of a BaseSDKResult. NetworkStatusData takes
 * the type either as a ready string or as a NetworkUtils.NetworkType, which the second constructor
 * turns into a short lowercase label.
 */
package com.valvotra.app.jsbridge.entity.result;

import util.NetworkUtils;

import java.io.Serializable;

public class NetworkStatusResult extends BaseSDKResult<NetworkStatusResult.NetworkStatusData> {

    public static class NetworkStatusData implements Serializable {

        private boolean is_connected;

        private String network_type;

        /**
         * This form stores type as given, without checking it against the labels used by the other
         * constructor.
         */
        public NetworkStatusData(boolean is_connected, String type) {
            this.is_connected = is_connected;
            this.network_type = type;
        }

        /**
         * networkType must not be null, since switching on a null enum throws
         * NullPointerException. Each listed constant maps to one label; for example, NETWORK_4G
         * gives "4g". Any other constant falls to the default and gives "unknow".
         */
        public NetworkStatusData(boolean is_connected, NetworkUtils.NetworkType networkType) {
            this.is_connected = is_connected;
            switch (networkType) {
                case NETWORK_WIFI:
                    this.network_type = "wifi";
                    break;
                case NETWORK_4G:
                    this.network_type = "4g";
                    break;
                case NETWORK_3G:
                    this.network_type = "3g";
                    break;
                case NETWORK_2G:
                    this.network_type = "2g";
                    break;
                case NETWORK_NO:
                    this.network_type = "no";
                    break;
                default:
                    this.network_type = "unknow";
                    break;
            }
        }

        public String getNetwork_type() {
            return network_type;
        }

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }

        public boolean isIs_connected() {
            return is_connected;
        }

        public void setIs_connected(boolean is_connected) {
            this.is_connected = is_connected;
        }
    }
}
