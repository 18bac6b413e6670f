package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.loading.show: the text of the loading dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KProgressHUDRequest extends BaseSDKRequest {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
