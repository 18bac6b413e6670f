/*
 * A Serializable pair of strings passed back to the caller. With the empty constructor both fields
 * stay null until the setters fill them.
 */
package com.valvotra.app.access.common.model.result;

import java.io.Serializable;

/**
 * What the Wi-Fi password page hands back: the network (account) and its security type.
 */
public class CommonInputWifiAndPasswordResultData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account;
    private String wifiType;

    public CommonInputWifiAndPasswordResultData() {
    }

    /**
     * Sets both fields at once. No value is checked, so a null is kept as null.
     */
    public CommonInputWifiAndPasswordResultData(String account, String wifiType) {
        this.account = account;
        this.wifiType = wifiType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getWifiType() {
        return wifiType;
    }

    public void setWifiType(String wifiType) {
        this.wifiType = wifiType;
    }
}
