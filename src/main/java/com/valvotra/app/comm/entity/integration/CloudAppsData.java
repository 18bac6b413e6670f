/*
 * Wraps one list of CloudApp entries, stored and returned by reference, so a caller that changes
 * the returned list changes this object; null stays null.
 */
package com.valvotra.app.comm.entity.integration;

import java.io.Serializable;
import java.util.List;

/**
 * The cloud apps of an organisation.
 */
public class CloudAppsData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<CloudApp> apps;

    public List<CloudApp> getApps() {
        return apps;
    }

    public void setApps(List<CloudApp> apps) {
        this.apps = apps;
    }
}
