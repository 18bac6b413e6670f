/*
 * Maps each way a member can come to join a group to a fixed integer code from 0 to 6, read back
 * through getCode.
 */
package com.valvotra.app.comm.entity.enums;

public enum AcceptJoinGroupEnum {

    NOT_BIND(0), ACTIVATE_QR_SCAN(1), PROLOGUE_PAGE_ACTIVE(2), MY_COMPANY_PAGE_ACTIVE(3),
    ADD_SU(4), ADD_BIND_MEMBER(5), ACCEPT_DEVICE_APPLICATION(6);


    private int code;

    AcceptJoinGroupEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
