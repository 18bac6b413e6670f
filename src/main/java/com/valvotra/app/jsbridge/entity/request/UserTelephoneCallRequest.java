/*
 * Holds the mobile number to dial as a string, bound from the key mobile; it is null if the key is
 * missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.telephone.call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTelephoneCallRequest extends BaseSDKRequest {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
