package com.valvotra.app.comm.entity.global;

import java.io.Serializable;

/**
 * The weather at the user location: the icon shown on the home page.
 */
public class WeatherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
