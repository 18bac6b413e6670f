/*
 * Holds the text and icon of the title bar's right button. Both are strings bound from keys of the
 * same name, and either stays null when the JSON leaves it out.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.navigation.setRight: the right button of the title bar.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SetRightRequest extends BaseSDKRequest {
    private String text;
    private String icon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
