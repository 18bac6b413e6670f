/*
 * Maps the app screens where an operations ad activity can appear (splash screen, home, mine page,
 * all-devices page) to their string activity codes and Chinese labels.
 */
package com.valvotra.app.comm.entity.enums;

public enum OperateAdActivityCodeEnum {

    OPEN_SCREEN("eplus_app_open_screen","开屏界面"),
    HOME_PAGE("eplus_app_home","首页"),
    MINE_PAGE("eplus_app_mine","我的"),
    ALL_DEVICE_PAGE("eplus_app_all_device","全部设备"),

    ;

    private String code;
    private String desc;

    OperateAdActivityCodeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
