package com.valvotra.app.comm.entity.enums;

/**
 * Where an operating ad is shown.
 */
public enum OperateAdSceneEnum {
    BANNER("banner"),
    POPUP("popup");

    private final String code;

    OperateAdSceneEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
