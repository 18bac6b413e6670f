/*
 * Carries the settings for opening a web view page as one Serializable bean: the URL, the device
 * it concerns, a local HTML root, optional request headers and two display flags. Values are set
 * one by one through setters and read back through getters. Nothing is checked or derived, so any
 * field left unset is null, or false for the flags.
 */
package com.valvotra.app.jsbridge.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * What a web view page is opened with: its URL, the device it serves and how the page is shown.
 */
public class SDKWebViewRequestData implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String url;
    private String model;
    private String deviceSn;
    private String deviceName;
    private String localHtmlRootPath;
    /**
     * Kept apart from header: setting one never changes the other, and nothing here ties the two
     * together.
     */
    private boolean hasHeaders;
    /**
     * Serializing this object needs the map held here to be serializable too, otherwise
     * writeObject throws NotSerializableException.
     */
    private Map<String, String> header;
    private boolean hideToolbar;
    private boolean gobackToMain;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocalHtmlRootPath() {
        return localHtmlRootPath;
    }

    public void setLocalHtmlRootPath(String localHtmlRootPath) {
        this.localHtmlRootPath = localHtmlRootPath;
    }

    public boolean isHasHeaders() {
        return hasHeaders;
    }

    public void setHasHeaders(boolean hasHeaders) {
        this.hasHeaders = hasHeaders;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public boolean isHideToolbar() {
        return hideToolbar;
    }

    public void setHideToolbar(boolean hideToolbar) {
        this.hideToolbar = hideToolbar;
    }

    public boolean isGobackToMain() {
        return gobackToMain;
    }

    public void setGobackToMain(boolean gobackToMain) {
        this.gobackToMain = gobackToMain;
    }
}
