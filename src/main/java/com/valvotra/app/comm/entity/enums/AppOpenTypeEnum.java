/*
 * Tags how the app was opened (from the background, product categories, after binding a device, or
 * by scanning a device or app QR code) with a string code "0" to "4" and a Chinese description.
 */
package com.valvotra.app.comm.entity.enums;

public enum AppOpenTypeEnum {

    BACKGROUND_INTER("0","从后台进入"),
    PRODUCT_SELECT("1","从App首页点击“产品分类”进入"),
    BIND_DEVICE_SUCCESS("2","绑定设备成功后进入"),
    SCAN_DEVICE_CODE("3","扫描设备二维码进入"),
    SCAN_APP_CODE("4","扫描应用二维码进入")


    ;

    /**
     * Codes are numeric strings, so compare them with equals rather than as numbers.
     */
    private  String code;
    private   String desc;

    AppOpenTypeEnum(String code, String desc) {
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
