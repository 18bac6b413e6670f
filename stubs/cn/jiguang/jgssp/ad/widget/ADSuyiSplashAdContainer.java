// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer):
// the frame a splash ad is shown in, with room for a custom skip view.
package cn.jiguang.jgssp.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ADSuyiSplashAdContainer extends FrameLayout {
    private View customSkipView;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public void setCustomSkipView(View view) {
        removeCustomSkipView();
        customSkipView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** Takes the custom skip view out, for platforms that draw their own skip button. */
    public void removeCustomSkipView() {
        if (customSkipView != null) {
            removeView(customSkipView);
            customSkipView = null;
        }
    }
}
