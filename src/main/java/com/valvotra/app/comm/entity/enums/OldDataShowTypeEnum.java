/*
 * Sets how already chosen entries appear in a picker: shown and preselected but changeable (0),
 * shown preselected and locked (1), or not shown at all (2).
 */
package com.valvotra.app.comm.entity.enums;

public enum OldDataShowTypeEnum {

    DEFAULT_SELECT(0,"展示已选，已选处于默认选中，状态可以改"),

    DEFAULT_SELECT_UNCLICKABLE(1,"展示已选，已选处于默认选中，状态不可更改"),

    NOT_DISPLAY(2,"不展示已选");

    private final int code;
    private final String description;

    OldDataShowTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }


    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
