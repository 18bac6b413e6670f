// Stand-in for the AMap search SDK (com.amap.api.services), which is not available here.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
