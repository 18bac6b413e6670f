package com.valvotra.app.tools.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.valvotra.app.comm.entity.login.User;

import org.json.JSONObject;

/**
 * The app's analytics wrapper. Sign-in screens bind the signed-in user to the analytics
 * identity (bind) and the web bridge reports page events through it (track, reached by reflection
 * from SDKWebViewFragment). Events are written to the log with the bound user's id; nothing is
 * sent off the device.
 */
public final class SensorsDataUtils {

    private static volatile String distinctId;

    private SensorsDataUtils() {
    }

    /** Ties later events to the user who just signed in. */
    public static void bind(User user) {
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        distinctId = user.getUid();
        Logger.d("analytics login " + distinctId);
    }

    /** Records one event (name plus its properties) for the bound user. */
    public static void track(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        String props = properties == null ? "{}" : properties.toString();
        Logger.d("analytics " + eventName + " user=" + distinctId + " " + props);
    }
}
