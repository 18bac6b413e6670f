/*
 * Logs the user out by clearing push registration, the stored session, the shared user id and
 * login flag, WebView databases and web storage, and the analytics profile, then opens the login
 * screen. Both overloads run the same clean-up, and the second can also erase the remembered
 * mobile number. Navigation is the last step, so the login screen starts only after the old
 * account's state is gone.
 */
package com.valvotra.app.smartoffice;

import android.content.Context;
import android.webkit.WebStorage;

import session.UserSession;
import com.valvotra.app.comm.entity.login.ShowGuidanceInstance;
import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.tools.jpush.JPushManager;
import com.quick.qt.analytics.QtTrackAgent;
import session.SessionInfo;

/**
 * 用户登录相关对外接口
 */
public class AppManager {

    /**
     * 退出应用并清理数据
     * @param context  上下文environment
     */
    public static void exitApp(Context context) {
        JPushManager.clearPush(context);//清除极光 token  tags alias
        UserSession.clear(context);//清除账号
        SessionInfo.getInstance().setUserId(null);
        // Turns the guidance flag back on so guidance is offered again on the next login.
        ShowGuidanceInstance.getInstance().setShowGuidance(true);
        AppConstants.loggedIn = false;

        // These two WebView database files and WebStorage are both cleared, so the next account
        // sees no web data from this one.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        WebStorage.getInstance().deleteAllData();

        QtTrackAgent.onProfileSignOff();//clear user uid
        RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLogin();
    }

    /**
     * 退出登录，并清除用户账号
     * @param deleteAccount 是否删除用户账号登录信息
     */
    public static void exitApp(Context context, Boolean deleteAccount) {
        JPushManager.clearPush(context);//清除极光 token  tags alias
        UserSession.clear(context);//清除账号
        AppConstants.loggedIn = false;
        SessionInfo.getInstance().setUserId(null);
        ShowGuidanceInstance.getInstance().setShowGuidance(true);

        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        WebStorage.getInstance().deleteAllData();
        QtTrackAgent.onProfileSignOff();//clear user uid

        // Boolean.TRUE.equals treats a null argument as false instead of failing on unboxing, so
        // exitApp(ctx, null) keeps the saved number.
        if (Boolean.TRUE.equals(deleteAccount)) UserSession.saveInputMobile(context, null);//删除账号登录信息
        RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLogin();
    }

}
