/*
 * Shows a web page in a fragment that belongs to the visitor main activity. initView finds the
 * WebView, sets it to fit the page to the screen width and loads a fixed page, while initData does
 * nothing.
 */
package com.valvotra.app.smartoffice.mvp.ui.visitor;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.smartoffice.R;

import listener.SingleClickListener;

public class VisitorShoppingMallFragment extends SimpleFragment {

    WebView mWebView;

    @Override
    public AppCompatActivity getAppActivity() {
        return getVisitorActivity();
    }

    public static VisitorShoppingMallFragment newInstance() {
        return new VisitorShoppingMallFragment();
    }

    /**
     * The cast throws if the fragment is attached to any other activity, and getActivity returns
     * null while the fragment is detached.
     */
    public VisitorMainActivity getVisitorActivity() {
        return (VisitorMainActivity) getActivity();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mWebView = ((VisitorMainActivity) mContentActivity).findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        // Together with a wide viewport, overview mode zooms out so that a page wider than the
        // screen fits its width on load.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        String url = "https://www.office-shop.example/page/visitor_emarcket.html";
        mWebView.loadUrl(url);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_simple_webview;
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }
}
