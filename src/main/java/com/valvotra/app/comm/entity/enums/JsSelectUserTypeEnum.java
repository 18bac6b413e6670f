/*
 * Names the four places a user can be picked from (the company directory, a department, colleagues
 * or visitors) with int codes 0 to 3 and Chinese descriptions.
 */
package com.valvotra.app.comm.entity.enums;

public enum  JsSelectUserTypeEnum {
    SELECT_GROUP(0,"从企业通讯录选人"),SELECT_DEPARTMENT_USER(1,"从部门选人"), SELECT_MEMBER(2,"选择同事"),SELECT_VISITOR(3,"选择访客");

    private final int code;
    private final String description;

    JsSelectUserTypeEnum(int code, String description) {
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
