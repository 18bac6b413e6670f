/*
 * Holds the new title; it is null when the title key is missing, and any other key is ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.navigation.setTitle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SetTitleRequest extends BaseSDKRequest {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
