/*
 * Maps each organisation kind to its int code: COMPANY is 0 and PERSONAL is 1.
 */
package com.valvotra.app.comm.entity.enums;

/**
 * Kind of an organisation.
 */
public enum GroupTypeEnum {
    COMPANY(0),
    PERSONAL(1);

    private final int code;

    GroupTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
