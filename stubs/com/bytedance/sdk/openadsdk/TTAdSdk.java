// Stand-in for the Pangle/CSJ (ByteDance) ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk).
// Init keeps the config and reports success (nothing to fetch for it); there is no ad server, so
// every ad load reports no fill (see TTAdManager.createAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = context -> new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onSplashLoadFail(new CSJAdError(CSJAdError.NO_FILL,
                            "no ad for code " + (adSlot == null ? null : adSlot.getCodeId())));
                }
            });
        }
    };

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
