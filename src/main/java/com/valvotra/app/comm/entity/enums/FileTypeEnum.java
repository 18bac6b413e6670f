/*
 * Classifies a file for viewing: negative codes mark failures (load error, unsupported format,
 * over 50MB) and codes 0 to 3 mark image, GIF, local office document or server-side office
 * document.
 */
package com.valvotra.app.comm.entity.enums;

/**
 * 信息简述:文件资源类型枚举
 **/
public enum FileTypeEnum {

    /**
     * Negative codes are used only for files that cannot be shown, so a check of code < 0
     * separates error states from viewable types.
     */
    FILE_LOAD_ERROR(-3,"文件加载失败，请重试"),
    FILE_NOT_SUPPORT(-2,"暂不支持查看该格式的文件"), FILE_TO_BIG(-1,"暂不支持查看50MB以上的文件"),
    IMAGE(0,"图片"), GIF(1,"动图"),LOCAL_OFFICE_FILE(2,"本地办公文档"),REMOTE_OFFICE_FILE(3,"服务端的办公文档");

    private final int code;
    private final String description;

    FileTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }


    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
