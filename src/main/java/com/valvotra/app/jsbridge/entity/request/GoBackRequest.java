package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.page.goBack.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoBackRequest extends BaseSDKRequest {
    private int delta = 1;

    public int getDelta() {
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }
}
