/*
 * Carries the images to preview as a list of url strings, plus an int for the one opened first;
 * both are bound from keys of the same name.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Request of media.image.preview: the images and the one shown first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImagePreviewRequest extends BaseSDKRequest {
    /**
     * Reads 0 when the key is absent; nothing here checks it against the size of urls.
     */
    private int current;
    private List<String> urls;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
