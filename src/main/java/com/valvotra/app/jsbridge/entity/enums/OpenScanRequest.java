package com.valvotra.app.jsbridge.entity.enums;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.scan.qrcode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenScanRequest extends com.valvotra.app.jsbridge.entity.request.BaseSDKRequest {
    private boolean only_camera;

    public boolean isOnly_camera() {
        return only_camera;
    }

    public void setOnly_camera(boolean only_camera) {
        this.only_camera = only_camera;
    }
}
