// Stand-in for the QuickTracking analytics SDK (com.quick.qt.analytics.QtTrackAgent). Nothing is
// sent anywhere: events, pages and the signed-in account are only written to the log when
// QtConfigure.setLogEnabled(true) was called.
package com.quick.qt.analytics;

import android.content.Context;
import android.util.Log;

import com.quick.qt.commonsdk.QtConfigure;

import java.util.Map;

public class QtTrackAgent {
    private static final String TAG = "QtTrackAgent";
    private static volatile String profileId;

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        onEventObject(context, eventId, params, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params, String pageName) {
        log("event " + eventId + (pageName == null ? "" : " on " + pageName) + " " + params
                + (profileId == null ? "" : " by " + profileId));
    }

    public static void onPageStart(String pageName) {
        log("page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        log("page end " + pageName);
    }

    /**
     * The real SDK attaches this account to the events that follow, while this stub only keeps it
     * for log lines until onProfileSignOff clears it.
     */
    public static void onProfileSignIn(String puid) {
        profileId = puid;
        log("sign in " + puid);
    }

    public static void onProfileSignOff() {
        log("sign off " + profileId);
        profileId = null;
    }

    private static void log(String msg) {
        if (QtConfigure.isLogEnabled()) {
            Log.d(TAG, msg);
        }
    }
}
