package com.valvotra.app.tools;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Start of the tools module. initCore runs in every process; init runs only after the privacy
 * policy was accepted.
 */
public class ToolsInitializer {
    /** Channel of the notifications that the tools' background services post. */
    public static final String NOTIFICATION_CHANNEL_ID = "tools_service";
    private static Context sContext;

    public static void initCore(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void init(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = application.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    application.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
