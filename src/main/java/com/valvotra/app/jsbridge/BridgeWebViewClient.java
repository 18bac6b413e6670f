package com.valvotra.app.jsbridge;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

/**
 * BridgeWebView's page client: reports page start/finish to the view (progress bar, listener) and
 * injects the bridge script once a page has loaded. Subclasses decide about URL loading.
 */
public class BridgeWebViewClient extends WebViewClient {

    public final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.progress = 0;
        webView.startProgressTimer();
        webView.notifyPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridgeScript();
        webView.notifyPageFinished();
    }

    /** The "jsinterface" object: lets the page ask whether the bridge is there. */
    public class JsInterface {
        @JavascriptInterface
        @Keep
        public boolean isBridgeReady() {
            return webView.messageHandlers != null;
        }
    }
}
