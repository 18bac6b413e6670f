package com.valvotra.app.comm.entity.login;

import java.io.Serializable;

/**
 * Whether the app must be updated before login.
 */
public class NeedUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
