package com.valvotra.app.http.base;

import bean.StepBean;

import java.io.Serializable;

public class BaseResponse2<T> implements Serializable {

    private static final String OK = "0";

    public  StepBean data;
    public String code;
    public String msg;

    public StepBean getData() {
        return data;
    }

    public void setData(StepBean data) {
        this.data = data;
    }

    /**
     * Success only when code is exactly "0". A null code throws NullPointerException.
     */
    public boolean isSuccess() {
        return code.equals(OK);
    }

}
