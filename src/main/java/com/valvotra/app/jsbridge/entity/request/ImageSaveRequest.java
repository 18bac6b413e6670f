package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.image.save: the image to save to the gallery.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageSaveRequest extends BaseSDKRequest {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
