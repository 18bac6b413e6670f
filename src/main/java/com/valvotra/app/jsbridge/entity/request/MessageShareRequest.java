/*
 * Holds the recipient mobile number and the desc text of an SMS share. Both are strings bound from
 * keys of the same name, and either stays null when missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of tool.share.sms: the phone number and the text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageShareRequest extends BaseSDKRequest {
    private String mobile;
    private String desc;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
