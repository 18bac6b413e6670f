/*
 * Reads the printer's Wi-Fi list answer as the BasePrinterResult envelope with a list of WifiInfo
 * as its data. isSuccess and getData therefore work as for any printer result. Each WifiInfo holds
 * the network's name, bssid, raw signal and authentication text.
 */
package com.valvotra.app.access.common.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * The Wi-Fi networks a printer sees.
 */
public class WifiListResult extends BasePrinterResult<List<WifiListResult.WifiInfo>> {

    /** One network seen by the printer. */
    public static class WifiInfo implements Serializable {
        /**
         * An explicit serialization version, so the stream id does not depend on a hash computed
         * from the class.
         */
        private static final long serialVersionUID = 1L;

        private String ssid;
        private String bssid;
        /**
         * Kept as the raw number the printer reports; nothing here maps it to a level.
         */
        private int rssi;
        /**
         * The name anthenc is used as it stands, and its accessors keep the same spelling.
         */
        private String anthenc;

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

        public int getRssi() {
            return rssi;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        /** The network's authentication: none for an open network. */
        public String getAnthenc() {
            return anthenc;
        }

        public void setAnthenc(String anthenc) {
            this.anthenc = anthenc;
        }
    }
}
