// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.utils;

import android.util.Log;

public class DalneRioLogUtil {
    private static volatile boolean showLog;

    public static void setShowLog(boolean show) { showLog = show; }

    public static boolean needShowLog() { return showLog; }

    public static void d(String msg) {
        if (showLog) Log.d("DalneRio", msg);
    }
}
