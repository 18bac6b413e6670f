package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * The token of an organisation invitation QR code and when it expires.
 */
public class GroupQrcodeTokenModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private String expire_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
