/*
 * Pairs each file-viewing outcome with an integer code and message; negative codes are errors,
 * zero and above viewable kinds.
 */
package com.valvotra.app.smartoffice.data.bean

enum class FileTypeEnum(val code: Int, val desc: String) {
    FILE_LOAD_ERROR(-3, "文件加载失败，请重试"),
    FILE_NOT_SUPPORT(-2, "暂不支持查看该格式的文件"),
    FILE_TO_BIG(-1, "暂不支持查看50MB以上的文件"),
    //图片
    IMAGE(0, "图片"),
    //动图
    GIF(1, "动图"),
    //本地加载的办公文档
    LOCAL_OFFICE_FILE(2, "本地办公文档"),
    //服务端拿到的办公文档
    REMOTE_OFFICE_FILE(3, "服务端的办公文档")
}
