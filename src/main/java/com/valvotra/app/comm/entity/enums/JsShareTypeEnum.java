package com.valvotra.app.comm.entity.enums;

/**
 * Kinds of content a web page can share.
 */
public enum JsShareTypeEnum {
    text("text"),
    image("image"),
    webpage("webpage"),
    mp("mp");

    private final String code;

    JsShareTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
