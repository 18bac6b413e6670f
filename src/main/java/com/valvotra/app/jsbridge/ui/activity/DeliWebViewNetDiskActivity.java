package com.valvotra.app.jsbridge.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.bus.RxBus;

/**
 * The net disk's authorisation page (eplus.disk.save), opened at "key_sdk_webview_request_url". When
 * the user has granted access, the page is sent back to its redirect address with an authorisation
 * "code": then "success" is posted on RxBus (the web screen reports the saved file) and the screen
 * closes. Back leaves without posting anything.
 */
public class DeliWebViewNetDiskActivity extends AppCompatActivity {

    public static final String KEY_URL = "key_sdk_webview_request_url";

    private WebView webView;
    private boolean done;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return authorised(request.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                authorised(Uri.parse(url));
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /** True (and the screen closes) once the address carries the authorisation code. */
    private boolean authorised(Uri uri) {
        if (done || uri == null || uri.isOpaque() || TextUtils.isEmpty(uri.getQueryParameter("code"))) {
            return false;
        }
        done = true;
        RxBus.getInstance().post("success");
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
