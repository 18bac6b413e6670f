/*
 * Holds the device login error codes (bad user authorization, wrong device serial number, unbound
 * device, no permission) as consecutive integers 9515006 to 9515009, each with a Chinese
 * description.
 */
package com.valvotra.app.comm.entity.enums;

public enum DeviceLoginErrorCode {
    USER_CONTEXT_ERROR(9515006,"用户授权信息错误"),
    DEVICE_SN_ERROR(9515007,"设备sn错误"),
    DEVICE_NOT_BIND(9515008,"设备未绑定"),
    DEVICE_NO_PERMISSION(9515009,"无权限使用此设备");

    private int code;
    private String desc;

    DeviceLoginErrorCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
