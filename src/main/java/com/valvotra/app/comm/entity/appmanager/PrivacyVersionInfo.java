/*
 * Serializable holder of a single int version number, which is 0 until it is set.
 */
package com.valvotra.app.comm.entity.appmanager;

import java.io.Serializable;

/**
 * The current version of the privacy policy.
 */
public class PrivacyVersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
