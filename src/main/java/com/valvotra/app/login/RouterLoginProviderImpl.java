/*
 * Implements the login module's router-provider interface by turning each navigate call into a
 * route built from LoginConstants paths and extras. Callers reach the login screens through the
 * interface and never reference the activities directly. Each method builds one request and fires
 * it at once, so no state is kept between calls. BaseRouterProvider's navigate and
 * navigateForResult helpers cover the plain and result-returning cases.
 */
package com.valvotra.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterLoginProvider;

import navigation.RouterNavigator;

/**
 * Registered under this path so that router lookups for the login provider resolve to this class.
 */
@Route(path = "/login/routerLoginProviderImpl")
public class RouterLoginProviderImpl extends BaseRouterProvider implements IRouterLoginProvider {

    /**
     * The provider needs no setup, so init is left empty.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void navigateToSetPassword(String userNumber) {
        // Opens set-password with type 3 and an empty verify code, so that screen receives no code
        // from this entry point.
        RouterNavigator.getRouter().build(LoginConstants.SET_PASSWORD_ACTIVITY_PATH)
                .withString(LoginConstants.KEY_USER_NUMBER, userNumber)
                .withInt(LoginConstants.KEY_SET_PASSWORD_TYPE, LoginConstants.SET_PASSWORD_TYPE_3)
                .withString(LoginConstants.KEY_VERIFY_CODE, "")
                .navigation();
    }

    @Override
    public void navigateToLoginVerifyConfirm(String userNumber, boolean isNeedSendVerifyCode) {
        // Verify-confirm and forget-password both send type 4 with the same extras; only the
        // target path differs.
        RouterNavigator.getRouter().build(LoginConstants.LOGIN_VERIFY_CONFIRM_ACTIVITY_PATH)
                .withString(LoginConstants.KEY_USER_NUMBER, userNumber)
                .withBoolean(LoginConstants.KEY_IS_NEED_SEND_VERIFY_CODE, isNeedSendVerifyCode)
                .withInt(LoginConstants.KEY_SET_PASSWORD_TYPE, LoginConstants.SET_PASSWORD_TYPE_4)
                .navigation();
    }

    @Override
    public void navigateToForgetPassword(String userNumber, boolean isNeedSendVerifyCode) {
        RouterNavigator.getRouter().build(LoginConstants.FORGET_PASSWORD_ACTIVITY_PATH)
                .withString(LoginConstants.KEY_USER_NUMBER, userNumber)
                .withBoolean(LoginConstants.KEY_IS_NEED_SEND_VERIFY_CODE, isNeedSendVerifyCode)
                .withInt(LoginConstants.KEY_SET_PASSWORD_TYPE, LoginConstants.SET_PASSWORD_TYPE_4)
                .navigation();
    }

    @Override
    public void navigateToDeviceBlank() {
        navigate(LoginConstants.DEVICE_BLANK_ACTIVITY_PATH);
    }

    @Override
    public void navigateToLogin() {
        // NEW_TASK together with CLEAR_TASK discards the current task, so the login screen becomes
        // the only activity and Back cannot return to screens opened before logout. NEW_TASK also
        // allows the start from a non-activity context.
        RouterNavigator.getRouter().build(LoginConstants.LOGIN_ACTIVITY_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void navigateToLoginWithExitDialog(boolean isShowExitDialog) {
        // Resets the task the same way as navigateToLogin and adds a flag telling the login screen
        // whether to show its exit dialog.
        RouterNavigator.getRouter().build(LoginConstants.LOGIN_ACTIVITY_PATH)
                .withBoolean(LoginConstants.KEY_IS_SHOW_EXIT_DIALOG, isShowExitDialog)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void navigateToGroupInvite() {
        navigate(LoginConstants.GROUP_INVITE_ACTIVITY_PATH);
    }

    @Override
    public void navigateToLoginInfoConfirm(Activity activity, @Nullable Fragment fragment, String accessCode, int requestCode) {
        // Builds the request with the access code and type 5, then passes the activity, the
        // optional fragment and requestCode to navigateForResult so the result can come back to
        // the caller.
        navigateForResult(activity, fragment, RouterNavigator.getRouter().build(LoginConstants.LOGIN_INFO_CONFIRM_ACTIVITY_PATH)
                .withString(LoginConstants.KEY_CHANGE_PHONE_ACCESS_CODE, accessCode)
                .withInt(LoginConstants.KEY_SET_PASSWORD_TYPE, LoginConstants.SET_PASSWORD_TYPE_5), requestCode);
    }

    @Override
    public void navigateToLoginWithCallback(Activity activity, NavCallback navCallback) {
        // Unlike navigateToLogin it sets no flags, so existing activities stay on the stack, and
        // navCallback receives the router's navigation events for this request.
        RouterNavigator.getRouter().build(LoginConstants.LOGIN_ACTIVITY_PATH)
                .navigation(activity, navCallback);
    }
}
