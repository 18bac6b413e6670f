// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    private static volatile String appId;
    private static volatile BeiZiCustomController controller;
    private static volatile String oaidVersion;
    private static volatile boolean supportPersonalized = true;

    public static void init(Context context, String id, BeiZiCustomController customController) {
        appId = id;
        controller = customController;
    }

    public static void setOaidVersion(String version) {
        oaidVersion = version;
    }

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }

    public static boolean isSupportPersonalized() {
        return supportPersonalized;
    }
}
