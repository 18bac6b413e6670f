/*
 * Lists the purposes a verification code can serve, each with an int value 1 to 5 and a matching
 * snake_case tip string.
 */
package com.valvotra.app.comm.entity.enums;

public enum VerifyCodeEnum {
    REGISTER(1,"register"),
    PASSWORD_RESET(2,"password_reset"),
    LOGIN(3,"login"),
    BIND_WECHAT(4,"bind_wechat"),
    MOBILE_CHANGE(5,"mobile_change");

    private final int value;
    final String tip;

    VerifyCodeEnum(int value, String tip){
        this.value = value;
        this.tip = tip;

    }
    public final int getValue(){
        return value;
    }
    public final String getTip(){
        return tip;
    }

}
