package com.valvotra.app.comm.entity.enums;

/**
 * Whom a people picker offers: members, visitors or both.
 */
public enum SelectPeopleTypeEnum {
    SELECT_MEMBER,
    SELECT_VISITOR,
    SELECT_BOTH;

}
