/*
 * Holds a user id, a token string and a long expiry value, all set through setters with no checks.
 */
package com.valvotra.app.comm.entity.login;

import java.io.Serializable;

/**
 * A signed-in user: id, token and its expiry.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String token;
    /**
     * This is a primitive long, so an unset expiry reads as 0 rather than null. No unit or time
     * base is fixed by this class.
     */
    private long expire;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
