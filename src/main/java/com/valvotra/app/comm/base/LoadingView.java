/*
 * View contract for screens that show a blocking load indicator and error messages.
 */
package com.valvotra.app.comm.base;

public interface LoadingView extends BaseMvpView {
    void showLoadIndicator();
    void dismissLoadIndicator();
    void showErrorMsg(String msg);
}
