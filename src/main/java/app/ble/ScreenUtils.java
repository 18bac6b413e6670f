package app.ble;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once from the application context at start.
 */
public class ScreenUtils {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * sMetrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return sMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return sMetrics.heightPixels;
    }

    /**
     * Width of a centred dialog: 85% of the narrower screen side, so it keeps margins in landscape too.
     */
    public static int getDialogWidth() {
        return (int) (Math.min(sMetrics.widthPixels, sMetrics.heightPixels) * 0.85f);
    }
}
