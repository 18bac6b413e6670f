package com.valvotra.app.comm.entity.enums;

/**
 * Which organisations a product is offered to.
 */
public enum ProductAudienceEnum {
    BOTH("both"),
    COMPANY("company"),
    PERSONAL("personal");

    private final String code;

    ProductAudienceEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
