package com.valvotra.app.http.base;

import java.io.Serializable;

public class BaseResponse2<T> implements Serializable {

    private static final String OK = "0";

    public  T data;
    public String code;
    public String msg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success only when code is exactly "0". A null code is not a success.
     */
    public boolean isSuccess() {
        return OK.equals(code);
    }

}
