/*
 * Reports the outcome of printing the file at url as a numeric code and a message. A missing code
 * reads 0, the int default, so an absent code cannot be told apart from an explicit 0.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Callback of media.file.print: the printed file and the print result.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilePrintCallBackRequest extends BaseSDKRequest {
    private String url;
    private int code;
    private String msg;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
