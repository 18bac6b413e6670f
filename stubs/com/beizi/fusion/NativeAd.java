// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    private final String posId;
    private final NativeAdListener listener;

    public NativeAd(Context context, String posId, NativeAdListener listener, long timeout, int templateType) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(SplashAd.ERROR_NO_AD);
        });
    }

    public void destroy() {
    }
}
