// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** Beizi's code for "no ad returned". */
    public static final int ERROR_NO_AD = 3;

    private final String posId;
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String posId, AdListener listener, long timeout) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(ERROR_NO_AD);
        });
    }

    /** Shows the loaded ad; nothing is ever loaded here. */
    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
    }
}
