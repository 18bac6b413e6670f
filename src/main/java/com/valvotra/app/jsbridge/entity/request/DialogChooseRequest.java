/*
 * Describes a choice dialog with a text input: title, body, the input's preset value and
 * placeholder, button labels and a type. Field initializers supply the defaults Jackson keeps when
 * a key is missing, and unknown keys are dropped.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 带有输入框的选择弹窗
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DialogChooseRequest extends BaseSDKRequest {
    /**
     * Defaults to an empty string, not null, so an absent title still gives a usable value; an
     * explicit JSON null replaces it with null.
     */
    private String title = "";
    private String content;
    private String input_value;
    private String input_placeholder;
    /**
     * Button labels default to Cancel and OK in Chinese; content, the input fields and type have
     * no default and stay null when omitted.
     */
    private String cancel_text = "取消";
    private String confirm_text = "确定";
    private String type;// 弹窗类型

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInput_value() {
        return input_value;
    }

    public void setInput_value(String input_value) {
        this.input_value = input_value;
    }

    public String getInput_placeholder() {
        return input_placeholder;
    }

    public void setInput_placeholder(String input_placeholder) {
        this.input_placeholder = input_placeholder;
    }
}
