/*
 * Holds the file_path of the local image to encode; it stays null when absent, and unknown JSON
 * keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.image.getBase64: a local image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageBase64Request extends BaseSDKRequest {
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
