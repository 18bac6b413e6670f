/*
 * RxJava observer base that shows and dismisses a progress dialog and routes errors by numeric
 * code. onStart skips the dialog when there is no network, and onComplete dismisses it. onError
 * converts any throwable into a GivenMessageException and dispatches by code: 2000 delivers an
 * empty entity to onNext, 1006 goes to onTokenExpired, and other codes are logged when
 * shouldShowMessage allows. Subclasses supply onNext and the abstract policy hooks.
 */
package com.valvotra.app.http.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valvotra.app.http.AppContext;
import com.valvotra.app.http.utils.ExceptionHandler;

import util.PermissionChecker;
import util.ReflectUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    private Context mContext;

    private boolean showLoading;

    /**
     * 服务器返回数据需要转化成的实体类
     */
    private Class<T> entityClass;

    public BaseSubscriber(Context context, boolean showLoading) {
        this.mContext = context;
        this.showLoading = showLoading;
        // Reads T from the subclass's generic superclass, so this works only when a subclass fixes
        // T: new DefaultSubscriber<Foo>(...){...} yields Foo.class. A raw subclass falls back to
        // Object, and a parameterized argument such as List<Foo> leaves entityClass null.
        Type t = getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type[] p = ((ParameterizedType) t).getActualTypeArguments();
            if (p[0] instanceof Class) {
                entityClass = (Class<T>) p[0];
            }
        } else {
            entityClass = (Class<T>) new Object().getClass();
        }
    }

    /**
     * 订阅开始时调用
     * 显示进度条
     */
    @Override
    public void onStart() {
        super.onStart();
        // Without a connection, onComplete runs and no dialog is shown.
        if (!PermissionChecker.isConnected(mContext)) { //Internet not open
            onComplete();
            return;
        }
        if (showLoading) {
            showProgressDialog();
        }
    }

    /**
     * 显示dialog
     */
    private void showProgressDialog() {
        try {
            // Loaded by name and invoked reflectively; if the class is absent, the stack trace is
            // printed and no dialog appears.
            Class<?> clazz = Class.forName("com.valvotra.app.uikit.utils.ProgressUtil");
            ReflectUtils.invokeStaticMethod(clazz, "show", new Class[]{Context.class}, new Object[]{mContext});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 完成时, 关闭进度框
     */
    @Override
    public void onComplete() {
        if (showLoading) {
            dismissProgressDialog();
        }
    }

    /**
     * dismiss progress dialog
     */
    private void dismissProgressDialog() {
        try {
            Class<?> clazz = Class.forName("com.valvotra.app.uikit.utils.ProgressUtil");
            ReflectUtils.invokeStaticMethod(clazz, "dismiss", new Class[]{}, new Object[]{});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理错误消息
     *
     * @param e 错误消息
     */
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        ExceptionHandler.GivenMessageException re;
        // A GivenMessageException is used as is; anything else goes through ExceptionHandler, and
        // its numeric code is turned into a string.
        if (e instanceof ExceptionHandler.GivenMessageException) {
            re = (ExceptionHandler.GivenMessageException) e;
        } else {
            ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(e);
            re = new ExceptionHandler.GivenMessageException(String.valueOf(responseThrowable.code), responseThrowable.message);
        }

        int errorCode = Integer.valueOf(re.getCode());
        switch (errorCode) {
            case 2000:
                // 以实体类的空实例回调 onNext
                try {
                    // Requires a public no-argument constructor; any failure, including a null
                    // entityClass, is printed and swallowed.
                    onNext(entityClass.newInstance());
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    onComplete();
                }
                break;
            case 1006:
                onTokenExpired(re);
                break;
            default:
                // Other codes are logged under the app's package name only when the subclass
                // allows it.
                if (shouldShowMessage(re)) {
                    Log.e(AppContext.getContext().getPackageName(), re.getMessage());
                    try {
                        TextUtils.isEmpty(re.getMessage());
                    } catch (NumberFormatException e1) {
                        TextUtils.isEmpty(re.getMessage());
                    }
                }
                break;
        }
        // Runs for every branch, so the dialog is dismissed after any error.
        onComplete();
    }

    /**
     * 判断消息是否需要显示
     */
    protected abstract boolean shouldShowMessage(ExceptionHandler.GivenMessageException re);

    /**
     * 错误码为1006时调用
     */
    protected abstract void onTokenExpired(ExceptionHandler.GivenMessageException re);

    /**
     * 退出应用
     */
    protected abstract void onForceExit(ExceptionHandler.GivenMessageException re);

}
