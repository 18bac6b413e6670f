/*
 * Wraps JPushInterface. init turns on the SDK's debug mode before starting it, and clearPush
 * removes shown notifications and deletes the alias.
 */
package com.valvotra.app.tools.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts and clears JPush for the app.
 */
public class JPushManager {

    public static void init(Context context, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }

    public static void clearPush(Context context) {
        JPushInterface.clearAllNotifications(context);
        JPushInterface.deleteAlias(context, 0);
    }
}
