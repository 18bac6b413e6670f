/*
 * Names three organization properties by the snake_case key string each one uses, which getKey
 * returns.
 */
package com.valvotra.app.comm.entity.enums;

public enum OrgPropEnum {

    STRUCTURE_ENABLED("structure_enabled"), ADD_USER_MODE("add_user_mode"), HIDE_MOBILE("hide_mobile");


    private String key;

    OrgPropEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
