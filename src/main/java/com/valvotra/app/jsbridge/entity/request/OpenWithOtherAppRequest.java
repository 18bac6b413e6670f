/*
 * Holds the url of the remote file and the name to give it, both bound from keys of the same name;
 * either is null if its key is missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.file.openWithOtherApp: a remote file to open in another app.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenWithOtherAppRequest extends BaseSDKRequest {
    private String url;
    private String name;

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
}
