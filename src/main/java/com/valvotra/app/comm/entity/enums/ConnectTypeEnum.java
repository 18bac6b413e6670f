/*
 * Lists how a device connects (through a gateway, through the app, or not at all), each with a
 * string value "0" to "2" and a readable tip.
 */
package com.valvotra.app.comm.entity.enums;

public enum ConnectTypeEnum {
    NETWORK("0","网关接入"),
    APP("1","app接入"),
    NONE("2","不接入");

    private final String value;
    /**
     * Unlike value, tip is package-private, so same-package code can read it without getTip.
     */
    final String tip;

    ConnectTypeEnum(String value, String tip){
        this.value = value;
        this.tip = tip;

    }
    public final String getValue(){
        return value;
    }
    public final String getTip(){
        return tip;
    }

}
