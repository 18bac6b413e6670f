/*
 * Serializable description of an app version: id, version string, download url, description text
 * and upgrade_type, each held as a String exactly as set.
 */
package com.valvotra.app.comm.entity.appmanager;

import java.io.Serializable;

/**
 * A newer app version: upgrade_type is normal or force.
 */
public class AppUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String version;
    private String url;
    private String description;
    /**
     * Kept as a free String, so any comparison with normal or force happens in code outside this
     * class.
     */
    private String upgrade_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpgrade_type() {
        return upgrade_type;
    }

    public void setUpgrade_type(String upgrade_type) {
        this.upgrade_type = upgrade_type;
    }
}
