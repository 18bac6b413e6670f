package com.valvotra.app.comm.entity.enums;

/**
 * Kind of a person of an organisation.
 */
public enum CompanyUserTypeEnum {
    MEMBER(0),
    VISITOR(1);

    private final int code;

    CompanyUserTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
