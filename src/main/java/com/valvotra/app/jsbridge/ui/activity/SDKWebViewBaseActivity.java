/*
 * Reads the request data in onCreate before inflating the layout, so mRequestData and mAppId are
 * ready when initView and initData run. This class never calls initWebView itself; the bridge
 * handlers exist only once a subclass calls it. Each handler passes the return value of its
 * subclass hook through answer(), which keeps or drops the call's callback in mCallbacks by API
 * name. sendResult later takes the kept callback from there. onDestroy clears that map and
 * destroys the view, after which sendResult and the load methods do nothing.
 */
package com.valvotra.app.jsbridge.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.jsbridge.BridgeWebView;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.FilePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.GetUserInfoListRequest;
import com.valvotra.app.jsbridge.entity.request.HttpRequest;
import com.valvotra.app.jsbridge.entity.request.MethodCheckJsApisRequest;
import com.valvotra.app.jsbridge.entity.request.NavigationSetColorsRequest;
import com.valvotra.app.jsbridge.entity.request.NetDiskSaveRequest;
import com.valvotra.app.jsbridge.entity.request.OpenUrlRequest;
import com.valvotra.app.jsbridge.entity.request.OpenWithOtherAppRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationGetRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationSelectDeptRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.SelectUserRequest;
import com.valvotra.app.jsbridge.entity.request.SessionGetRequest;
import com.valvotra.app.jsbridge.entity.request.SetRightRequest;
import com.valvotra.app.jsbridge.entity.request.SetTitleRequest;
import com.valvotra.app.jsbridge.entity.request.UserGetRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;

import java.util.HashMap;
import java.util.Map;

import bridge.DefaultHandler;
import bridge.JsCallback;
import handler.BridgeMethodHandler;
import session.UserSession;

/**
 * Web page screen of the JS SDK as an activity: shows a BridgeWebView, registers the JS API names
 * the subclass answers (one on* method each) and hands results back to the page.
 * <p>
 * It is opened with an {@link SDKWebViewRequestData} under "key_sdk_webview_request_data", or with
 * only a page address under "key_sdk_webview_request_url".
 * <p>
 * An on* method that returns a result answers the page's call at once; one that returns null
 * answers later through {@link #sendResult}, which uses the call's callback the first time and the
 * page's own handler of that name after it (progress events, further pages of a picker).
 */
public abstract class SDKWebViewBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag for the results sent in sendResult.
     */
    private static final String TAG = "SDKWebViewBaseActivity";
    /**
     * Read first; KEY_REQUEST_URL is looked at only when this extra is absent or is not an
     * SDKWebViewRequestData.
     */
    public static final String KEY_REQUEST_DATA = "key_sdk_webview_request_data";
    public static final String KEY_REQUEST_URL = "key_sdk_webview_request_url";

    /**
     * Set to this in onCreate before any hook runs, for subclass code that needs the Activity.
     */
    protected Activity mActivity;
    protected BridgeWebView mWebView;
    /**
     * Null when neither extra was given, so code reading it checks first, as initWebView does.
     */
    protected SDKWebViewRequestData mRequestData;
    /** The app (device model) the page belongs to; pages it opens belong to the same one. */
    protected String mAppId;

    /** The waiting callback of each JS API name, until its result is sent. */
    private final Map<String, JsCallback> mCallbacks = new HashMap<>();

    /**
     * Inflated by onCreate before the WebView is looked up through getWebViewId().
     */
    protected abstract int getLayoutId();

    /**
     * If no view has this id, mWebView stays null, and initWebView, the load methods and
     * sendResult then return without effect.
     */
    protected abstract int getWebViewId();

    protected abstract int getRootViewId();

    /**
     * Runs after mWebView is found and before initData.
     */
    protected abstract void initView();

    /**
     * Runs last in onCreate, after initView.
     */
    protected abstract void initData();

    /**
     * Shows a title in the toolbar. focus: the title stays until another focused one comes (page
     * titles no longer replace it); addition: a page title replaces even a focused one.
     */
    public abstract void setToolbarTitle(String title, boolean focus, boolean addition);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Called before setContentView and the init hooks, so they all see the request data.
        readRequestData();
        setContentView(getLayoutId());
        // Looked up only after setContentView; findViewById before it would find nothing.
        mWebView = findViewById(getWebViewId());
        initView();
        initData();
    }

    private void readRequestData() {
        if (getIntent() == null) {
            return;
        }
        Object data = getIntent().getSerializableExtra(KEY_REQUEST_DATA);
        // instanceof is also false for a missing extra, which then falls through to the plain
        // address.
        if (data instanceof SDKWebViewRequestData) {
            mRequestData = (SDKWebViewRequestData) data;
        } else {
            String url = getIntent().getStringExtra(KEY_REQUEST_URL);
            if (!TextUtils.isEmpty(url)) {
                // A request with only the address set; its other fields keep their defaults.
                mRequestData = new SDKWebViewRequestData();
                mRequestData.setUrl(url);
            }
        }
        // mAppId stays null when there is no request data.
        if (mRequestData != null) {
            mAppId = mRequestData.getModel();
        }
    }

    /**
     * Sets the page up (scripts, storage, local files, progress bar, title) and registers the JS
     * APIs of this screen on the bridge.
     */
    protected void initWebView() {
        // Without a WebView nothing is set up and no JS API is registered.
        if (mWebView == null) {
            return;
        }
        // Installed before the named handlers are registered below.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = mWebView.getSettings();
        // Scripts, DOM storage and database storage are switched on for every page this screen
        // shows.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // pages of a device app are local files under its html root
        settings.setAllowFileAccess(mRequestData != null && !TextUtils.isEmpty(mRequestData.getLocalHtmlRootPath()));
        // LOAD_DEFAULT follows the HTTP cache headers of each response.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Fixed at 100% so the system font size setting does not scale the page text.
        settings.setTextZoom(100);
        mWebView.initProgressBar(this);
        // Calls super first, so the bridge client's handling of the title still runs before the
        // toolbar is updated.
        mWebView.setWebChromeClient(new BridgeWebView.BridgeChromeClient(mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and titles equal to the page address; focus and addition are
                // false, so this does not replace a focused title.
                if (!TextUtils.isEmpty(title) && !title.equals(view.getUrl())) {
                    setToolbarTitle(title, false, false);
                }
            }
        });
        registerHandlers();
    }

    /**
     * Registers 22 JS API names, each tied to its own on* hook.
     */
    private void registerHandlers() {
        // Each handler gives answer() the same name it is registered under; sendResult finds a
        // waiting callback only by that name, so the two strings must match.
        register("ui.navigation.close", new BridgeMethodHandler<BaseSDKRequest>() {
            @Override
            public BaseSDKResult invoke(BaseSDKRequest request, JsCallback callback) {
                return answer("ui.navigation.close", callback, onClose(request, callback));
            }
        });
        register("ui.navigation.setTitle", new BridgeMethodHandler<SetTitleRequest>() {
            @Override
            public BaseSDKResult invoke(SetTitleRequest request, JsCallback callback) {
                return answer("ui.navigation.setTitle", callback, onSetTitle(request, callback));
            }
        });
        register("ui.navigation.setColors", new BridgeMethodHandler<NavigationSetColorsRequest>() {
            @Override
            public BaseSDKResult invoke(NavigationSetColorsRequest request, JsCallback callback) {
                return answer("ui.navigation.setColors", callback, onSetNavigationColors(request, callback));
            }
        });
        register("ui.navigation.setRight", new BridgeMethodHandler<SetRightRequest>() {
            @Override
            public BaseSDKResult invoke(SetRightRequest request, JsCallback callback) {
                return answer("ui.navigation.setRight", callback, onSetRight(request, callback));
            }
        });
        // Here the names differ from the hooks: show calls onSetPortrait and hide calls
        // onSetLandscape.
        register("ui.navigation.show", new BridgeMethodHandler<BaseSDKRequest>() {
            @Override
            public BaseSDKResult invoke(BaseSDKRequest request, JsCallback callback) {
                return answer("ui.navigation.show", callback, onSetPortrait(request, callback));
            }
        });
        register("ui.navigation.hide", new BridgeMethodHandler<BaseSDKRequest>() {
            @Override
            public BaseSDKResult invoke(BaseSDKRequest request, JsCallback callback) {
                return answer("ui.navigation.hide", callback, onSetLandscape(request, callback));
            }
        });
        register("ui.page.openUrl", new BridgeMethodHandler<OpenUrlRequest>() {
            @Override
            public BaseSDKResult invoke(OpenUrlRequest request, JsCallback callback) {
                return answer("ui.page.openUrl", callback, onOpenUrl(request, callback));
            }
        });
        register("eplus.organization.selectDept", new BridgeMethodHandler<OrganizationSelectDeptRequest>() {
            @Override
            public BaseSDKResult invoke(OrganizationSelectDeptRequest request, JsCallback callback) {
                return answer("eplus.organization.selectDept", callback, onSelectDept(request, callback));
            }
        });
        register("eplus.organization.selectUser", new BridgeMethodHandler<SelectUserRequest>() {
            @Override
            public BaseSDKResult invoke(SelectUserRequest request, JsCallback callback) {
                return answer("eplus.organization.selectUser", callback, onSelectUser(request, callback));
            }
        });
        register("eplus.organization.get", new BridgeMethodHandler<OrganizationGetRequest>() {
            @Override
            public BaseSDKResult invoke(OrganizationGetRequest request, JsCallback callback) {
                return answer("eplus.organization.get", callback, onGetOrganization(request, callback));
            }
        });
        register("eplus.organization.getUserInfo", new BridgeMethodHandler<GetUserInfoListRequest>() {
            @Override
            public BaseSDKResult invoke(GetUserInfoListRequest request, JsCallback callback) {
                return answer("eplus.organization.getUserInfo", callback, onGetUserInfoList(request, callback));
            }
        });
        register("eplus.user.get", new BridgeMethodHandler<UserGetRequest>() {
            @Override
            public BaseSDKResult invoke(UserGetRequest request, JsCallback callback) {
                return answer("eplus.user.get", callback, onGetUser(request, callback));
            }
        });
        register("eplus.user.faceVerify", new BridgeMethodHandler<BaseSDKRequest>() {
            @Override
            public BaseSDKResult invoke(BaseSDKRequest request, JsCallback callback) {
                return answer("eplus.user.faceVerify", callback, onFaceVerify(request, callback));
            }
        });
        // getToken is answered by onGetSession, which takes a SessionGetRequest.
        register("eplus.user.getToken", new BridgeMethodHandler<SessionGetRequest>() {
            @Override
            public BaseSDKResult invoke(SessionGetRequest request, JsCallback callback) {
                return answer("eplus.user.getToken", callback, onGetSession(request, callback));
            }
        });
        register("eplus.check.auth", new BridgeMethodHandler<MethodCheckJsApisRequest>() {
            @Override
            public BaseSDKResult invoke(MethodCheckJsApisRequest request, JsCallback callback) {
                return answer("eplus.check.auth", callback, onCheckJsApis(request, callback));
            }
        });
        register("eplus.disk.save", new BridgeMethodHandler<NetDiskSaveRequest>() {
            @Override
            public BaseSDKResult invoke(NetDiskSaveRequest request, JsCallback callback) {
                return answer("eplus.disk.save", callback, onNetDiskSave(request, callback));
            }
        });
        register("media.file.choose", new BridgeMethodHandler<PickFilesRequest>() {
            @Override
            public BaseSDKResult invoke(PickFilesRequest request, JsCallback callback) {
                return answer("media.file.choose", callback, onPickFiles(request, callback));
            }
        });
        register("media.file.upload", new BridgeMethodHandler<FileUploadRequest>() {
            @Override
            public BaseSDKResult invoke(FileUploadRequest request, JsCallback callback) {
                return answer("media.file.upload", callback, onFileUpload(request, callback));
            }
        });
        register("media.file.publicUpload", new BridgeMethodHandler<PublicFileUploadRequest>() {
            @Override
            public BaseSDKResult invoke(PublicFileUploadRequest request, JsCallback callback) {
                return answer("media.file.publicUpload", callback, onPublicFileUpload(request, callback));
            }
        });
        register("media.file.preview", new BridgeMethodHandler<FilePreviewRequest>() {
            @Override
            public BaseSDKResult invoke(FilePreviewRequest request, JsCallback callback) {
                return answer("media.file.preview", callback, onFilePreview(request, callback));
            }
        });
        register("media.file.openWithOtherApp", new BridgeMethodHandler<OpenWithOtherAppRequest>() {
            @Override
            public BaseSDKResult invoke(OpenWithOtherAppRequest request, JsCallback callback) {
                return answer("media.file.openWithOtherApp", callback, onOpenWithOtherApp(request, callback));
            }
        });
        register("tool.http.request", new BridgeMethodHandler<HttpRequest>() {
            @Override
            public BaseSDKResult invoke(HttpRequest request, JsCallback callback) {
                return answer("tool.http.request", callback, onHttpRequest(request, callback));
            }
        });
    }

    /**
     * Called only from registerHandlers, after initWebView has checked that mWebView is not null.
     */
    private void register(String method, BridgeMethodHandler<?> handler) {
        mWebView.registerHandler(method, handler);
    }

    /**
     * Keeps the call's callback while the answer is still to come (null result); a result given
     * at once goes back through the handler and the callback is spent.
     */
    private BaseSDKResult answer(String method, JsCallback callback, BaseSDKResult result) {
        // Only one callback waits per API name: a second call of the same name that also returns
        // null replaces the first one's callback.
        if (result == null) {
            mCallbacks.put(method, callback);
        } else {
            // Drops a callback still waiting from an earlier call of this name, so a later
            // sendResult for it goes to the page's handler instead.
            mCallbacks.remove(method);
        }
        return result;
    }

    /**
     * Hands a result of the JS API {@code method} to the page: to the waiting call if there is
     * one, else to the page's handler registered under that name.
     */
    public void sendResult(String method, BaseSDKResult result) {
        // Results that arrive after onDestroy, or while the screen is finishing, are dropped.
        if (mWebView == null || isFinishing()) {
            return;
        }
        // One JSON string goes to whichever receiver is chosen below.
        String json = JsonUtils.toJson(result);
        Log.i(TAG, "sendResult method=" + method + ",result=" + json);
        // remove() means only the first result after a deferred call uses the callback: a picker
        // hook that returns null and then sends two results answers the call with the first and
        // calls the page's media.file.choose handler with the second.
        JsCallback callback = mCallbacks.remove(method);
        if (callback != null) {
            callback.onResult(json);
        } else {
            // Used for every result after the first of a deferred call, and for results with no
            // waiting call at all.
            mWebView.callHandler(method, json);
        }
    }

    /** Loads a page with the signed-in user's id and token as headers. */
    public void loadUrl(String url) {
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // Read from the session on each call, so a page loaded later carries the current user's
        // values.
        headers.put("user_id", UserSession.getUserId(this));
        headers.put("token", UserSession.getToken(this));
        mWebView.loadUrl(url, headers);
    }

    /** Loads a page with the headers its opener gave (kept for the pages it loads next). */
    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A null map becomes an empty one, so setHeaders and loadUrl get a map either way.
        Map<String, String> pageHeaders = headers == null ? new HashMap<String, String>() : headers;
        mWebView.setHeaders(pageHeaders);
        mWebView.loadUrl(url, pageHeaders);
    }

    public void showTitle(String title, boolean focus) {
        // addition is false here; with focus true, the title holds against page titles.
        setToolbarTitle(title, focus, false);
    }

    /** Back inside the page's history; from its first page, the screen closes. */
    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            closePage();
        }
    }

    /**
     * goBack, and so the Back key, close the screen through here, so an override changes both.
     */
    public void closePage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the page's history first and closes the screen only when the page cannot go
        // back.
        goBack();
    }

    /**
     * Does nothing here; a subclass that uses this activity as a click listener overrides it.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped first, so none outlives the screen.
        mCallbacks.clear();
        if (mWebView != null) {
            // The progress bar's timer is stopped before the view is destroyed.
            mWebView.stopProgressTimer();
            mWebView.destroy();
            // Null makes the guards in sendResult and the load methods return early from now on.
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Answers ui.navigation.close; if it returns null, the page waits until
     * sendResult("ui.navigation.close", ...) is called.
     */
    public abstract BaseSDKResult onClose(BaseSDKRequest request, JsCallback callback);

    /**
     * Answers ui.navigation.setTitle.
     */
    public abstract BaseSDKResult onSetTitle(SetTitleRequest request, JsCallback callback);

    /**
     * Answers ui.navigation.setColors.
     */
    public abstract BaseSDKResult onSetNavigationColors(NavigationSetColorsRequest request, JsCallback callback);

    /**
     * Answers ui.navigation.setRight.
     */
    public abstract BaseSDKResult onSetRight(SetRightRequest request, JsCallback callback);

    /** ui.navigation.show: the toolbar back, portrait screen. */
    public abstract BaseSDKResult onSetPortrait(BaseSDKRequest request, JsCallback callback);

    /** ui.navigation.hide: no toolbar, full landscape screen. */
    public abstract BaseSDKResult onSetLandscape(BaseSDKRequest request, JsCallback callback);

    /**
     * Answers ui.page.openUrl.
     */
    public abstract BaseSDKResult onOpenUrl(OpenUrlRequest request, JsCallback callback);

    /**
     * Answers eplus.organization.selectDept.
     */
    public abstract BaseSDKResult onSelectDept(OrganizationSelectDeptRequest request, JsCallback callback);

    /**
     * Answers eplus.organization.selectUser.
     */
    public abstract BaseSDKResult onSelectUser(SelectUserRequest request, JsCallback callback);

    /**
     * Answers eplus.organization.get.
     */
    public abstract BaseSDKResult onGetOrganization(OrganizationGetRequest request, JsCallback callback);

    /**
     * Answers eplus.organization.getUserInfo.
     */
    public abstract BaseSDKResult onGetUserInfoList(GetUserInfoListRequest request, JsCallback callback);

    /**
     * Answers eplus.user.get.
     */
    public abstract BaseSDKResult onGetUser(UserGetRequest request, JsCallback callback);

    /**
     * Answers eplus.user.faceVerify.
     */
    public abstract BaseSDKResult onFaceVerify(BaseSDKRequest request, JsCallback callback);

    /**
     * Answers eplus.user.getToken.
     */
    public abstract BaseSDKResult onGetSession(SessionGetRequest request, JsCallback callback);

    /** eplus.check.auth */
    public abstract BaseSDKResult onCheckJsApis(MethodCheckJsApisRequest request, JsCallback callback);

    /**
     * Answers eplus.disk.save.
     */
    public abstract BaseSDKResult onNetDiskSave(NetDiskSaveRequest request, JsCallback callback);

    /**
     * Answers media.file.choose; a later sendResult with that name goes first to the call's
     * callback, then to the page's handler.
     */
    public abstract BaseSDKResult onPickFiles(PickFilesRequest request, JsCallback callback);

    /**
     * Answers media.file.upload.
     */
    public abstract BaseSDKResult onFileUpload(FileUploadRequest request, JsCallback callback);

    /**
     * Answers media.file.publicUpload.
     */
    public abstract BaseSDKResult onPublicFileUpload(PublicFileUploadRequest request, JsCallback callback);

    /**
     * Answers media.file.preview.
     */
    public abstract BaseSDKResult onFilePreview(FilePreviewRequest request, JsCallback callback);

    /**
     * Answers media.file.openWithOtherApp.
     */
    public abstract BaseSDKResult onOpenWithOtherApp(OpenWithOtherAppRequest request, JsCallback callback);

    /**
     * Answers tool.http.request, the last of the 22 names registered in registerHandlers.
     */
    public abstract BaseSDKResult onHttpRequest(HttpRequest request, JsCallback callback);
}
