package com.valvotra.app.access.common.model.result;

import java.io.Serializable;

/**
 * The envelope of the printer's local HTTP answers: a code ("0" is success), its message and the
 * data.
 */
public class BasePrinterResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
