/*
 * Lists notification categories, each pairing a string code with a Chinese display label.
 */
package com.valvotra.app.smartoffice.data.bean

enum class NotifyMessageEnum(val code: String, val desc: String) {
    ALL("ALL", "全部通知"),
    SYS("SYS", "系统通知"),
    WORK("WORK", "工作通知"),
    DEVICE("DEVICE", "设备消息"),
    BENEFITS("BENEFITS", "优惠");
}
