/*
 * Holds the user_id asked for as a string; a missing key leaves it null, and other keys are
 * ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of organization.user.get.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserGetRequest extends BaseSDKRequest {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
