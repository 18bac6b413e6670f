/*
 * Names the mini program to open by user_name, gives the page path inside it and holds a numeric
 * miniprogram_type.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of tool.miniProgram.launch: the WeChat mini program to open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MiniProgramLaunchRequest extends BaseSDKRequest {
    private String user_name;
    private String path;
    /**
     * A primitive int, so a missing miniprogram_type reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int miniprogram_type;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniprogram_type() {
        return miniprogram_type;
    }

    public void setMiniprogram_type(int miniprogram_type) {
        this.miniprogram_type = miniprogram_type;
    }
}
