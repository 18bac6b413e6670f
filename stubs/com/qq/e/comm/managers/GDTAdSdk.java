// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e.comm.managers.GDTAdSdk). It keeps
// the app ID; there is no ad server, so every ad load reports no fill.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static volatile String appId;

    public static void init(Context ctx, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
