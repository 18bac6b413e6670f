package com.valvotra.app.comm.entity.enums;

/**
 * Who may add members to an organisation (org_ext_prop add_user_mode).
 */
public enum AddUserModeEnum {
    ALL(0),
    ONLY_ADMIN(1),
    ONLY_MEMBER(2);

    private final int code;

    AddUserModeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
