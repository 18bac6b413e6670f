package com.valvotra.app.tools.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Starts an installed app. */
public class AppLaunchUtil {

    /**
     * Opens the app [packageName]: at its screen [className] when one is given, else at its
     * launcher screen. Returns false when the app is not installed or cannot be started.
     */
    public static boolean openApp(Context context, String packageName, String className) {
        Intent intent;
        if (TextUtils.isEmpty(className)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, className));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
