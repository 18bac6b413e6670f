// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.util.ADJgViewUtil).
package cn.jiguang.jgssp.util;

import android.view.View;
import android.view.ViewGroup;

public class ADJgViewUtil {
    /** Makes [adView] the container's only child (taking it from any earlier parent). */
    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null) return;
        if (adView.getParent() == container) return;
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }
}
