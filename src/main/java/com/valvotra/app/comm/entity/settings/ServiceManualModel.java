package com.valvotra.app.comm.entity.settings;

import java.io.Serializable;

/**
 * A user manual and its page.
 */
public class ServiceManualModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String url;

    public ServiceManualModel() {
    }

    public ServiceManualModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
