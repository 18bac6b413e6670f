package com.valvotra.app.mvvm_core.base.network;

/**
 * The envelope every API response comes in. Subclasses map their JSON fields onto these four
 * getters; BaseViewModel reads them as isSuccess / responseCode / responseData / responseMsg.
 * Written in Java so Kotlin callers read the getters as properties while Kotlin subclasses
 * override them as functions.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
