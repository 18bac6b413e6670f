package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;

/**
 * The envelope of the printer service answers; T is the concrete answer type.
 */
public class BaseResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;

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
