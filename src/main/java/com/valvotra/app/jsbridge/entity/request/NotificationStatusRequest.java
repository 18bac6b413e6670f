/*
 * Holds the toast type, its text and an optional duration, all bound from keys of the same name.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.notification.status: a status toast (success, fail, loading).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationStatusRequest extends BaseSDKRequest {
    private String type;
    private String text;
    /**
     * A boxed Double, so a missing duration stays null, which separates "not given" from 0. A JSON
     * integer such as 2 is still accepted as 2.0.
     */
    private Double duration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
