/*
 * Asks to open a URL, with flags for handing it to an external browser and for fullscreen display;
 * both flags default to false.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenUrlRequest extends BaseSDKRequest {

    /**
     * No default, so it is null when the JSON omits url; the setter stores it unchecked.
     */
    private String url;
    private boolean open_browser = false;
    private boolean fullscreen = false;

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOpen_browser() {
        return open_browser;
    }

    public void setOpen_browser(boolean open_browser) {
        this.open_browser = open_browser;
    }
}
