package com.valvotra.app.comm.entity.enums;

/**
 * Whether a member has bound an account.
 */
public enum GroupUserBindTypeEnum {
    UNBIND(0),
    BIND(1);

    private final int code;

    GroupUserBindTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
