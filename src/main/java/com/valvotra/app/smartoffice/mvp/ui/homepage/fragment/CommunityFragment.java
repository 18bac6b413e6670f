/*
 * Hosts a bridge web view inside ContentActivity and loads either a one-time URL from the
 * activity's intent or the fixed community address. The setup runs in order: onCreate reads the
 * intent URL, onCreateView binds the views and finds the web view, initView shows the loading
 * screen, and initData installs the navigation client before the first load. The client sends
 * WeChat pay pages back through with a Referer header and hands the weixin pay scheme to another
 * app. It also offers each URL to the Alipay interceptor and then to the app's URL-scheme handler.
 * With no network an error screen with a reload button replaces the page, and back presses step
 * through web history before leaving.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.jsbridge.BridgeWebView;
import com.valvotra.app.jsbridge.BridgeWebViewClient;
import com.valvotra.app.jsbridge.ui.fragment.SDKWebViewFragment;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.mvp.ui.ContentActivity;
import com.valvotra.app.tools.utils.UrlSchemeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import listener.SingleClickListener;
import util.NetworkUtils;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class CommunityFragment extends SDKWebViewFragment {

    /**
     * These four fields are filled by ButterKnife.bind in onCreateView through
     * CommunityFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.layout_error)
    ConstraintLayout mErrorLayout;
    @BindView(R.id.tv_error_shopping)
    TextView         mTvError;
    @BindView(R.id.iv_error_shopping)
    ImageView        mIvError;
    @BindView(R.id.tv_error_reload)
    TextView         mReload;

    Unbinder unbinder;
    /**
     * Refers to the same view as the base class's webView field, and is assigned in onCreateView;
     * the client setup, the state methods and back handling all dereference it.
     */
    BridgeWebView mWebView;

    /**
     * A one-shot start URL: getStringExtra yields null when the extra is absent, which loadPage
     * treats like "" and replaces with the community address.
     */
    private String mUrl = "";

    @Override
    public AppCompatActivity getAppActivity() {
        // Casts the hosting activity, so this fragment throws ClassCastException if it is hosted
        // by anything other than ContentActivity.
        return getContentActivity();
    }

    /**
     * No new-task flag is added, so the context passed in should be an Activity; ContentActivity
     * reads the 0 stored under "key_fragment".
     */
    public static void launchContentActivity(Context context) {
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 0);
        intent.setClass(context, ContentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(mContentActivity).statusBarDarkFont(true, 0.2f).init();
        // Read here, before any view exists, so that loadPage in initData can use it.
        mUrl = mContentActivity.getIntent().getStringExtra("key_community_webview_url");
    }

    public ContentActivity getContentActivity() {
        return (ContentActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle arguments) {
        View view = super.onCreateView(inflater, container, arguments);
        unbinder = ButterKnife.bind(this, getRootView());
        // Assigns both fields at once so the base class and this class drive the same WebView from
        // the inflated layout.
        webView = mWebView = view.findViewById(R.id.wv_shopping_mall);
        return view;
    }

    @Override
    public void initView(Bundle arguments) {
        super.initView(arguments);
        // Starts with the overlay and looping animation visible and the web view hidden, until
        // loadPage picks content or error.
        showLoadingState();
        mReload.setOnClickListener(getSingleClickListener());
    }

    @Override
    public void initData() {
        super.initData();
        // The client must be installed before loadPage, so that navigations the first page starts
        // pass through the payment rules below.
        setupWebViewClient();
        loadPage();
    }

    private void setupWebViewClient() {
        // Both overloads apply identical rules: the String form serves older platform versions,
        // and the WebResourceRequest form serves newer ones.
        BridgeWebViewClient webViewClient = new BridgeWebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The base result is discarded here, and every decision below comes from this
                // method's own checks.
                super.shouldOverrideUrlLoading(webView, url);
                // For example, a URL containing "wx.tenpay.com/cgi-bin" is reloaded with a Referer
                // header. Returning true stops the WebView from also loading it without that
                // header.
                if (url.contains("wx.tenpay.com/cgi-bin")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://mall.example");
                    webView.loadUrl(url, extraHeaders);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, extraHeaders);
                    return true;
                }
                // If no installed app handles the weixin scheme, startActivity throws; the catch
                // still returns true, so the WebView never tries to load the unknown scheme.
                try {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                // payInterceptorWithUrl returns true when the Alipay SDK takes the URL over. In
                // that case the page is not loaded here, and only a non-empty return URL from the
                // callback is loaded later.
                if (!new PayTask(mContentActivity).payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(H5PayResultModel payResult) {
                        String ret = payResult.getReturnUrl();
                        if (!TextUtils.isEmpty(ret)) {
                            // The reload is posted with runOnUiThread because WebView methods must
                            // be called on the UI thread.
                            mContentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(ret);
                                    SensorsDataAutoTrackHelper.loadUrl2(webView, ret);
                                }
                            });
                        }
                    }
                })) {
                    // If Alipay does not take the URL, it is either loaded inside and then falls
                    // through to the scheme check, or its outcome is left to the base client. That
                    // delegation is the only path where this method can return false.
                    if (mWebView.shouldLoadInside()) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
                // Every branch from here on returns true, so a URL that reaches this point is
                // never loaded by the WebView on its own.
                if (UrlSchemeUtils.handleUrl(mContentActivity, url, false).isHandled()) {
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return true;
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(webView, request);
                String url = request.getUrl().toString();
                if (url.contains("wx.tenpay.com/cgi-bin")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://mall.example");
                    webView.loadUrl(url, extraHeaders);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, extraHeaders);
                    return true;
                }
                try {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                if (!new PayTask(mContentActivity).payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(H5PayResultModel payResult) {
                        String ret = payResult.getReturnUrl();
                        if (!TextUtils.isEmpty(ret)) {
                            mContentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(ret);
                                    SensorsDataAutoTrackHelper.loadUrl2(webView, ret);
                                }
                            });
                        }
                    }
                })) {
                    if (mWebView.shouldLoadInside()) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        // This calls the base class's String overload, not the one above, so the
                        // request path and the string path behave alike.
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
                if (UrlSchemeUtils.handleUrl(mContentActivity, url, false).isHandled()) {
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return true;
                }
                return true;

            }
        };
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * 单击事件监听
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        // Only the reload view's id is acted on, and clicks from any other view are ignored.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_error_reload) {
                    // For example, if the first load found no network, mUrl was not cleared, so
                    // the reload retries the intent URL rather than the community address.
                    loadPage();
                }
            }
        };
    }

    private void loadPage() {
        // When offline, nothing is loaded and the error state is shown instead.
        if (NetworkUtils.getNetworkState(mContentActivity)) {
            if (TextUtils.isEmpty(mUrl)) {
                mWebView.loadUrl(AppConstants.COMMUNITY_URL);
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, AppConstants.COMMUNITY_URL);
            } else {
                mWebView.loadUrl(mUrl);
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, mUrl);
                // Cleared after a successful start so that later reloads fall back to
                // AppConstants.COMMUNITY_URL.
                mUrl = "";
            }
            // The page is shown as soon as loading starts, not when it finishes.
            showContentState();
        } else {
            showErrorState();
        }
    }

    private void showLoadingState() {
        // The loading and error screens share one overlay: this state hides the error icon, text
        // and reload button, and plays "loading.json" from assets in a loop.
        mErrorLayout.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        mIvError.setVisibility(View.GONE);
        mTvError.setVisibility(View.GONE);
        mReload.setVisibility(View.GONE);
        LottieAnimationView lottieAnimationView = mErrorLayout.findViewById(R.id.iv_loading);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Unlike the other two state methods, this one checks mWebView for null, and it hides the
     * loading animation that showLoadingState started.
     */
    private void showErrorState() {
        mErrorLayout.setVisibility(View.VISIBLE);
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mIvError.setVisibility(View.VISIBLE);
        mTvError.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.VISIBLE);
        mErrorLayout.findViewById(R.id.iv_loading).setVisibility(View.GONE);
    }

    private void showContentState() {
        // Hiding the whole overlay also hides the loading animation inside it.
        mErrorLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public int getRootViewId() {
        // This layout must contain every id bound above, plus wv_shopping_mall and iv_loading, or
        // binding and lookups fail.
        return R.layout.fragment_shopping_mall;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the ImmersionBar state after the base cleanup.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Back steps through the page's history first, and the activity's own back handling runs
        // only once there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mContentActivity.onBackPressed();
        }


    }

}
