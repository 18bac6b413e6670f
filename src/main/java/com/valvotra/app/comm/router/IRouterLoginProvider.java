/*
 * Declares how other modules open the login module's screens. Being an ARouter IProvider, it is
 * obtained through RouterHelper.getProvider. That method asks ARouter first; otherwise it builds
 * the registered RouterLoginProviderImpl once, calls init with the application context and keeps
 * it.
 */
package com.valvotra.app.comm.router;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

/** The login module's screens, opened from other modules. */
public interface IRouterLoginProvider extends IProvider {

    void navigateToSetPassword(String userNumber);

    void navigateToLoginVerifyConfirm(String userNumber, boolean isNeedSendVerifyCode);

    void navigateToForgetPassword(String userNumber, boolean isNeedSendVerifyCode);

    void navigateToDeviceBlank();

    /** The login screen as the only screen left. */
    void navigateToLogin();

    void navigateToLoginWithExitDialog(boolean isShowExitDialog);

    void navigateToGroupInvite();

    void navigateToLoginInfoConfirm(Activity activity, @Nullable Fragment fragment, String accessCode, int requestCode);

    /**
     * NavCallback is ARouter's listener for the navigation's outcome (found, lost, arrived,
     * interrupted).
     */
    void navigateToLoginWithCallback(Activity activity, NavCallback navCallback);
}
