package common.util;

import android.content.Context;

/** The application context (set by util.AppContext.init at start) and dp conversion. */
public class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return util.AppContext.getContext();
    }

    /** {@code dp} in pixels of {@code context}'s screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
