/*
 * Subscriber whose expired-token and force-exit hooks both call AppManager.exitApp(context, true)
 * reflectively, exiting the app.
 */
package com.valvotra.app.http.base;

import android.content.Context;

import com.valvotra.app.http.utils.ExceptionHandler;

import util.ReflectUtils;

public abstract class ExitAppSubscriber<T>
        extends DefaultSubscriber<T> {

    /**
     * Kept separately because the parent's context field is private.
     */
    private Context mContext;


    public ExitAppSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
        this.mContext = context;
    }

    @Override
    protected void onTokenExpired(ExceptionHandler.GivenMessageException re) {
        // Only ClassNotFoundException is caught here; when the AppManager class is absent, the
        // trace is printed and nothing else happens.
        try {
            Class<?> clazz = Class.forName("com.valvotra.app.smartoffice.AppManager");
            ReflectUtils.invokeStaticMethod(clazz, "exitApp", new Class[]{Context.class, Boolean.class}, new Object[]{mContext, true});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onForceExit(ExceptionHandler.GivenMessageException re) {
        // Same call as onTokenExpired, so both hooks end the app identically.
        try {
            Class<?> clazz = Class.forName("com.valvotra.app.smartoffice.AppManager");
            ReflectUtils.invokeStaticMethod(clazz, "exitApp", new Class[]{Context.class, Boolean.class}, new Object[]{mContext, true});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
