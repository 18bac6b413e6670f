package com.valvotra.app.comm.entity.enums;

/**
 * The ad style the rules pick; NONE shows no ad.
 */
public enum AdTypeEnum {
    NONE(0),
    BANNER(1),
    POPUP(2);

    private final int type;

    AdTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
