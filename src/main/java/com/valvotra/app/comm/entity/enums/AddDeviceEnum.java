package com.valvotra.app.comm.entity.enums;

/**
 * How the add-device flow was opened: SELECT_GROUP lets the user choose the organisation.
 */
public enum AddDeviceEnum {
    NORMAL(0),
    SELECT_GROUP(1);

    private final int code;

    AddDeviceEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
