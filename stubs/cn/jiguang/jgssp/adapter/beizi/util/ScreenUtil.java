// Part of the JG-SSP Beizi adapter (cn.jiguang.jgssp.adapter.beizi) that the first commit lacks;
// it joins the Beizi SDK stand-in (com.beizi.fusion) to the JG-SSP stand-in.
package cn.jiguang.jgssp.adapter.beizi.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
