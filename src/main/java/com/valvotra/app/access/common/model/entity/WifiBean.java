/*
 * Holds one scanned network as plain fields, and is Serializable so it can be passed on. Sorting a
 * list with the natural order puts the highest numeric level first. A level that is null or not a
 * number counts as -1, so it sorts last.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

/**
 * A Wi-Fi network found by the phone scan. state is a WifiConnectState value; level is the signal
 * level (0 to 4) as text. The natural order puts the strongest signal first.
 */
public class WifiBean implements Comparable<WifiBean>, Serializable {
    /**
     * An explicit serialization version, so the stream id does not depend on a hash computed from
     * the class.
     */
    private static final long serialVersionUID = 1L;

    private String wifiName;
    private String bssid;
    private String capabilities;
    /**
     * Kept as text. compareTo parses it, so "3" and " 3 " both count as 3.
     */
    private String level;
    private String state;
    private int freq;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    /**
     * Parses the trimmed level text. Null, or text that is not an integer, gives -1, which is
     * below every level from 0 to 4.
     */
    private static int levelOf(WifiBean bean) {
        try {
            return bean.level == null ? -1 : Integer.parseInt(bean.level.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int compareTo(WifiBean other) {
        // Comparing other before this makes the order descending. With this at level 4 and other
        // at 1, compare(1, 4) is negative, so the bean with 4 sorts first.
        return Integer.compare(levelOf(other), levelOf(this));
    }
}
