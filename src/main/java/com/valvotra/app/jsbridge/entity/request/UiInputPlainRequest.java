/*
 * Describes a plain text input box: cancel and confirm labels, a placeholder, preset text and a
 * maximum length, all with defaults that Jackson keeps when keys are missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 输入框
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UiInputPlainRequest extends BaseSDKRequest {
    /**
     * The confirm label defaults to a publish wording rather than OK.
     */
    private String cancel_text = "取消";
    private String confirm_text = "发布";
    private String placeholder = "";
    private String text = "";
    /**
     * Boxed, so an explicit JSON null clears the 255 default to null, while an absent key keeps
     * it.
     */
    private Integer maxlength = 255;

    public String getCancel_text() {
        return cancel_text;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    public String getConfirm_text() {
        return confirm_text;
    }

    public void setConfirm_text(String confirm_text) {
        this.confirm_text = confirm_text;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(Integer maxlength) {
        this.maxlength = maxlength;
    }
}
