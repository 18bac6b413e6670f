package com.valvotra.app.comm.entity.enums;

/**
 * Error codes of an app login by QR code.
 */
public enum AppLoginErrorCode {
    APP_ID_ERROR(20001),
    APP_NOT_EXIST(20002);

    private final int code;

    AppLoginErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
