// Stand-in for the Pangle/CSJ (ByteDance) ad SDK (com.bytedance.sdk.openadsdk.CSJSplashAd): a
// loaded splash ad (never handed out here, loads report no fill).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
