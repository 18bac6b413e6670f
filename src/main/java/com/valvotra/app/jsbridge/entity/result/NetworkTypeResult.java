/*
 * Reports only a network type label as the payload of a BaseSDKResult. NetworkTypeData accepts
 * either a ready string or a NetworkUtils.NetworkType, which is mapped to the same labels that
 * NetworkStatusResult uses.
 */
package com.valvotra.app.jsbridge.entity.result;

import util.NetworkUtils;

import java.io.Serializable;

public class NetworkTypeResult extends BaseSDKResult<NetworkTypeResult.NetworkTypeData> {

    public static class NetworkTypeData implements Serializable {

        private String network_type;

        public NetworkTypeData(String type) {
            this.network_type = type;
        }

        /**
         * Switching on a null networkType throws NullPointerException. Constants outside the five
         * cases fall to the default, so the label becomes "unknow", while NETWORK_NO gives "no".
         */
        public NetworkTypeData(NetworkUtils.NetworkType networkType) {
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
    }
}
