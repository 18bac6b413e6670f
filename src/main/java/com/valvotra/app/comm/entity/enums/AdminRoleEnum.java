/*
 * Pairs the two admin roles with the lowercase string each one is described by, which
 * getDescription returns.
 */
package com.valvotra.app.comm.entity.enums;

public enum AdminRoleEnum {

    SU("su"),
    ADMIN("admin");

    private final String description;

    AdminRoleEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
