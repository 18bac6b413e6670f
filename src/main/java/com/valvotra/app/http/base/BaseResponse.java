package com.valvotra.app.http.base;

import java.io.Serializable;

/**
 * The envelope of every cloud API answer: {"code": ..., "msg": ..., "data": ...}. code "0" is
 * success; any other code carries the server's reason in msg.
 */
public class BaseResponse<T> implements Serializable {

    private static final String OK = "0";

    public String code;
    public String msg;
    public T data;

    public BaseResponse() {
    }

    /**
     * A successful answer carrying data.
     */
    public BaseResponse(T data) {
        this.code = OK;
        this.msg = "";
        this.data = data;
    }

    /**
     * A failed answer with its code and reason.
     */
    public BaseResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseResponse(int code, String msg) {
        this(String.valueOf(code), msg);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return OK.equals(code);
    }
}
