/*
 * Describes a remote file to preview: its url, a display name and whether a share button is
 * offered. The flag is a primitive boolean, so a missing show_share_btn key yields false.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.file.preview: a remote file to preview.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilePreviewRequest extends BaseSDKRequest {
    private String url;
    private String name;
    private boolean show_share_btn;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses the get prefix on a boolean, which Jackson still reads as the property show_share_btn.
     */
    public boolean getShow_share_btn() {
        return show_share_btn;
    }

    public void setShow_share_btn(boolean show_share_btn) {
        this.show_share_btn = show_share_btn;
    }
}
