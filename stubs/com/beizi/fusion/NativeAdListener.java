// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
// Callbacks of a native (template) ad.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

    void onAdClosed(View view);

    void onAdClick();
}
