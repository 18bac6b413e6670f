/*
 * Holds a toast text and an optional duration. The duration is a boxed Double, so it is null when
 * omitted rather than 0, and an integer such as 3 binds as 3.0.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.notification.toast: a plain toast.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationToastRequest extends BaseSDKRequest {
    private String text;
    private Double duration;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
