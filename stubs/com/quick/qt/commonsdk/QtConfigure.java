// Stand-in for the QuickTracking analytics SDK set-up (com.quick.qt.commonsdk.QtConfigure).
// Nothing is sent anywhere; the log switch decides whether QtTrackAgent logs its events.
package com.quick.qt.commonsdk;

public class QtConfigure {
    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
