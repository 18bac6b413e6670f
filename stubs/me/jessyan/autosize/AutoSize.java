// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize; the library is not served by the
// registry). It does the library's work on Android's DisplayMetrics: the screen width is made to
// measure design_width_in_dp (manifest meta-data, 360 when absent) dp, and cancelAdapt puts the
// system density back.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    static volatile int designWidthInDp = 360;
    private static volatile boolean designWidthRead;

    private AutoSize() {
    }

    /** Adapts the activity's (and the application's) density to the design width. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        readDesignWidth(activity);
        autoConvertDensity(activity.getResources());
        autoConvertDensity(activity.getApplication().getResources());
    }

    /** Puts the system density back on the activity (and the application). */
    public static void cancelAdapt(Activity activity) {
        restoreDensity(activity.getResources());
        restoreDensity(activity.getApplication().getResources());
    }

    static void readDesignWidth(Context context) {
        if (designWidthRead) return;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(KEY_DESIGN_WIDTH_IN_DP) != null) {
                designWidthInDp = Integer.parseInt(String.valueOf(meta.get(KEY_DESIGN_WIDTH_IN_DP)));
            }
        } catch (Exception ignored) {
            // keep the default design width
        }
        designWidthRead = true;
    }

    static void autoConvertDensity(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int widthPx = dm.widthPixels > 0 ? dm.widthPixels : system.widthPixels;
        if (widthPx <= 0 || designWidthInDp <= 0) return;
        float targetDensity = widthPx * 1.0f / designWidthInDp;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        dm.density = targetDensity;
        dm.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = targetDensity * fontScale;
    }

    static void restoreDensity(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = system.density;
        dm.densityDpi = system.densityDpi;
        dm.scaledDensity = system.scaledDensity;
    }
}
