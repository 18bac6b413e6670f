package com.valvotra.app.jsbridge.entity.result;

import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import java.io.Serializable;

/**
 * The answer a JS API sends back to the web page: a result code, its message and the data of the
 * call. A new result is a success (code 0) until an error code is set.
 */
public class BaseSDKResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code = JsSDKResultCode.SUCCESS.getCode();
    private String msg = JsSDKResultCode.SUCCESS.getOutDescription();
    private String method;
    private T data;

    public BaseSDKResult() {
    }

    public BaseSDKResult(JsSDKResultCode resultCode) {
        setErrorInfo(resultCode);
    }

    public BaseSDKResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** A new success result without data. */
    public static <T> BaseSDKResult<T> getInstance() {
        return new BaseSDKResult<>();
    }

    public void setErrorInfo(JsSDKResultCode resultCode) {
        this.code = resultCode.getCode();
        this.msg = resultCode.getOutDescription();
    }

    public boolean isSuccess() {
        return code == JsSDKResultCode.SUCCESS.getCode();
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

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
