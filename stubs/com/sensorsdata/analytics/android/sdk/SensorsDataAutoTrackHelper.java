// Stand-in for the SensorsData analytics auto-track helper
// (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper). Its build plugin adds a
// loadUrl2 call after each WebView.loadUrl so that the page is tracked; nothing is tracked here.
package com.sensorsdata.analytics.android.sdk;

import android.webkit.WebView;

import java.util.Map;

public class SensorsDataAutoTrackHelper {
    public static void loadUrl2(WebView webView, String url) {
    }

    public static void loadUrl2(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
    }
}
