// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). There is no push server here:
// init records that push was started (when JCollectionAuth allows it), no registration ID is
// ever issued, and an alias is only kept in memory, so no message ever arrives.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile boolean started;
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        started = JCollectionAuth.getAuth(context);
    }

    public static boolean isPushStopped(Context context) {
        return !started;
    }

    public static void stopPush(Context context) {
        started = false;
    }

    /** "" until the push server registers the device, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Removes the notifications that push has shown (the app's own notifications). */
    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
