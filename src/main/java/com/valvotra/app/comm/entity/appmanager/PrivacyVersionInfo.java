package com.valvotra.app.comm.entity.appmanager;

import java.io.Serializable;

/**
 * The current version of the privacy policy.
 */
public class PrivacyVersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
