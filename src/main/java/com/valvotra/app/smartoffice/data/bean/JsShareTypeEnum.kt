package com.valvotra.app.smartoffice.data.bean

/** 分享类型 */
enum class JsShareTypeEnum(val code: String, val desc: String) {
    /**
     * 纯文本
     */
    text("text", "纯文本"),

    /**
     * 图片
     */
    image("image", "图片"),

    /**
     * 网页
     */
    webpage("webpage", "网页"),

    /**
     * 小程序
     */
    mp("mp", "小程序"),
}
