/*
 * Plain holder of one cloud app's five string properties: an id, a name, two icon values and an
 * index URL. It has only the implicit default constructor, so every field starts null until its
 * setter is called, and no setter checks its argument.
 */
package com.valvotra.app.comm.entity.integration;

import java.io.Serializable;

/**
 * A cloud app shown on the home page.
 */
public class CloudApp implements Serializable {
    /**
     * A fixed serialVersionUID keeps the class id stable, so adding or removing fields does not by
     * itself make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String app_id;
    private String app_name;
    private String icon;
    private String focused_icon;
    private String app_index_url;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFocused_icon() {
        return focused_icon;
    }

    public void setFocused_icon(String focused_icon) {
        this.focused_icon = focused_icon;
    }

    public String getApp_index_url() {
        return app_index_url;
    }

    public void setApp_index_url(String app_index_url) {
        this.app_index_url = app_index_url;
    }
}
