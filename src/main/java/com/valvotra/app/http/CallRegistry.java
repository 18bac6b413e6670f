/*
 * Contract for tracking requests by key: register stores a Call, cancel stops it, remove only
 * forgets it.
 */
package com.valvotra.app.http;

import retrofit2.Call;

public interface CallRegistry<T> {
    /**
     * 注册call
     */
    void register(T register, Call call);

    /**
     * 移除已注册的请求
     */
    void remove(T unRegister);

    /**
     * 根据key取消请求
     */
    void cancel(T unRegister);

    /**
     * 取消所有请求
     */
    void cancelAll();
}
