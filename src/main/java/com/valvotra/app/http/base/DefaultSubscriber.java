/*
 * Subscriber base that lets every error message through to logging, leaving onNext and the exit
 * hooks to subclasses.
 */
package com.valvotra.app.http.base;

import android.content.Context;

import com.valvotra.app.http.utils.ExceptionHandler;

public abstract class DefaultSubscriber<T>
        extends BaseSubscriber<T> {

    public DefaultSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * 默认显示错误信息
     */
    @Override
    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException re) {
        return true;
    }
}
