/*
 * A WebView carrying a two-way message bridge with page JavaScript. Page calls reach notice on the
 * object exposed as BridgeInterface, which posts the JSON text to BridgeHandler on the main
 * looper. handleMessageFromJs then either completes a waiting native callback by responseId or
 * passes the data to a handler picked by name, else the default one. Native calls go through
 * callHandler to sendMessageInternal, which files any callback under a fresh id. queueMessage
 * holds messages in pendingMessages until BridgeChromeClient sees progress above 80 and flushes
 * them; after that, messages go out at once.
 */
package com.valvotra.app.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import util.DensityUtils;
import bridge.BridgeMessage;
import bridge.DefaultHandler;
import bridge.JsCallback;
import bridge.MessageHandler;

/**
 * Besides the bridge, it records whether the user touched the page since the last navigation and
 * always posts URL loads to the main thread. Script runs are posted there only when called from
 * another thread. Its BridgeChromeClient can drive a progress bar and answer file inputs through a
 * host fragment.
 */
public class BridgeWebView extends WebView {

    /**
     * Name under which the anonymous bridge object is added, so page scripts call
     * window.BridgeInterface.notice with the message text.
     */
    public static final String BRIDGE_INTERFACE_NAME = "BridgeInterface";

    // 消息代号
    public static final int MSG_EVALUATE_JS = 1;// 执行js代码
    public static final int MSG_LOAD_URL = 2;// 加载url
    public static final int MSG_LOAD_URL_WITH_HEADERS = 3;// 加载带headers的url
    public static final int MSG_HANDLE_JS_MESSAGE = 4;// 处理js消息

    // 主线程的handler, 负责调用webview的相关方法
    public BridgeHandler handler = null;

    // 处理消息
    public MessageHandler defaultHandler = new DefaultHandler();

    // 加载进度的时间
    public ScheduledExecutorService progressTimer;

    // 加载进度
    public int progress = 0;

    /**
     * Stays null until initProgressBar runs; startProgressTimer, stopProgressTimer and the chrome
     * client's bar updates all return early while it is null.
     */
    public ProgressBar progressBar;

    // 页面加载完成的监听器
    public OnPageFinishListener onPageFinishListener;

    // 是否有用户手动动作
    public boolean touchedByUser;

    // 自定义headers
    public Map<String, String> headers = new HashMap<>();

    // 等待队列
    public ArrayList<BridgeMessage> pendingMessages = null;

    // 等待JS响应回调
    public Map<String, JsCallback> responseCallbacks = null;

    // 等待JS发送的请求
    public Map<String, MessageHandler> messageHandlers = null;

    // 回调ID计数器
    public long callbackCounter = 0L;

    /**
     * Created in init; it serves both as the WebViewClient and as the owner of the inner
     * JsInterface exposed as jsinterface.
     */
    public BridgeWebViewClient bridgeClient;

    /**
     * Called through notifyPageStarted and notifyPageFinished, each of which does nothing while no
     * listener is set.
     */
    public interface OnPageFinishListener {
        void onPageStarted();

        void onPageFinished();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public OnPageFinishListener getOnPageFinishListener() {
        return onPageFinishListener;
    }

    public void setOnPageFinishListener(OnPageFinishListener
                                                onPageFinishListener) {
        this.onPageFinishListener = onPageFinishListener;
    }

    /**
     * Both constructors run init right after super, so the handler and the bridge maps exist
     * before any load or page call arrives.
     */
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 注册处理JS请求的handler
     *
     * @param handlerName    处理的名称
     * @param messageHandler 消息回调
     */
    public void registerHandler(String handlerName, MessageHandler messageHandler) {
        // An empty name or a null handler is silently ignored; registering the same name again
        // replaces the earlier handler.
        if (TextUtils.isEmpty(handlerName) || messageHandler == null) {
            return;
        }
        messageHandlers.put(handlerName, messageHandler);
    }

    public BridgeWebView(final Context context) {
        super(context);
        init();
    }

    /**
     * 初始化方法
     */
    @Keep
    public void init() {
        // The handler is created first because loadUrl, notice and off-main-thread script runs all
        // post through it. A non-null pendingMessages makes native messages wait until the chrome
        // client flushes the queue.
        handler = new BridgeHandler(getContext());
        responseCallbacks = new HashMap<>();
        messageHandlers = new HashMap<>();
        pendingMessages = new ArrayList<>();
        // 初始化WebView设置
        WebSettings settings = this.getSettings();
        // Lets page scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // 允许第三方cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this, true);
        // Compatibility mode lets an https page load some insecure subresources, such as images,
        // that strict blocking would refuse.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 禁止通过file协议访问本地文件
        settings.setAllowFileAccess(false);
        // 设置支持js
        settings.setJavaScriptEnabled(true);
        // 设置适应屏幕
        settings.setLoadWithOverviewMode(true);
        // With the wide viewport, the page's viewport meta width is honoured, and overview mode
        // zooms out so the laid-out page fits the view width.
        settings.setUseWideViewPort(true);
        // 设置不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置垂直滚动条为false
        setVerticalScrollBarEnabled(false);
        // 设置横向滚动条为false
        setHorizontalScrollBarEnabled(false);
        // 初始化bridgeClient
        bridgeClient = new BridgeWebViewClient(this);
        // 给WebView设置JavaScriptInterface
        BridgeWebViewClient.JsInterface jsInterface = bridgeClient.new JsInterface();
        // Registered under a different name from the bridge object below, so page scripts see two
        // separate objects.
        addJavascriptInterface(jsInterface, "jsinterface");
        // 给WebView 设置Bridge
        Object bridge = new Object() {
            @JavascriptInterface
            @Keep
            public void notice(String msg) {
                Message message = handler.obtainMessage(MSG_HANDLE_JS_MESSAGE, msg);
                handler.sendMessage(message);
            }
        };
        addJavascriptInterface(bridge, BRIDGE_INTERFACE_NAME);
        setWebViewClient(bridgeClient);
    }

    /**
     * 初始化进度条
     *
     * @param context 上下文
     */
    public void initProgressBar(Context context) {
        // The horizontal style gives a determinate bar with the default range 0 to 100, which
        // matches the percentages the chrome client writes into it.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (context
                .getResources().getDimension(R.dimen.web_view_progress_height)));
        // Full width; the height comes from the web_view_progress_height dimension resource,
        // truncated to whole pixels.
        progressBar.setLayoutParams(layoutParams);
        addView(progressBar);
    }

    /**
     * 设置默认的消息处理函数
     */
    public void setDefaultHandler(MessageHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * 将字符串执行为js脚本
     */
    public final void injectJavascript(String js) {
        // The script's result is dropped. evaluateJavascript must run on the UI thread, which is
        // why the only shown caller reaches this from runOnMainThread's main-thread branch.
        super.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * 在主线程执行JavaScript，先写入状态栏高度
     */
    public void runOnMainThread(String js) {
        // Off the main thread, the script is posted as MSG_EVALUATE_JS, and the handler calls back
        // into this method on the main looper, which then takes this branch. Either way,
        // window.statusBarHeight is set just before each script runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            injectJavascript("window.statusBarHeight=" + DensityUtils.instance.
                    pxToDp(getContext(), DensityUtils.instance.getStatusBarHeight(getContext())));
            injectJavascript(js);
        } else {
            Message message = handler.obtainMessage(MSG_EVALUATE_JS, js);
            handler.sendMessage(message);
        }
    }

    public final void resetTouch() {
        touchedByUser = false;
    }

    /**
     * A javascript: URL keeps the touch state; a null, empty or any other URL clears it. For
     * example, javascript:foo() leaves touchedByUser as it is, while an https address resets it to
     * false.
     */
    public final void resetTouchOnNavigation(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
            // internal js call, user touch state unchanged
            return;
        }
        resetTouch();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only a first-finger press marks the page as touched; the event always goes on to the
        // WebView's own handling.
        int action = event.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            touchedByUser = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        // The reset uses whatever URL the view reports once the load call returns; a null URL
        // resets the touch state.
        resetTouchOnNavigation(getUrl());
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        resetTouchOnNavigation(getUrl());
    }

    @Override
    public void loadUrl(String url) {
        // The load is always posted, even from the main thread, so it happens on a later pass of
        // the main loop, while the touch reset below happens at once.
        final Message message = handler.obtainMessage(MSG_LOAD_URL, url);
        handler.sendMessage(message);
        resetTouchOnNavigation(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        // A Message carries a single obj, so the URL and headers travel together in a
        // LoadUrlRequest.
        final Message message = handler.obtainMessage(MSG_LOAD_URL_WITH_HEADERS, new LoadUrlRequest(url, headers));
        handler.sendMessage(message);
        resetTouchOnNavigation(url);
    }

    @Override
    public void reload() {
        // Unlike loadUrl, reload runs directly, and the reset uses the current URL.
        super.reload();
        resetTouchOnNavigation(getUrl());
    }

    /**
     * 开启进度动画
     */
    public void startProgressTimer() {
        if (progressBar == null) {
            return;
        }
        // 结束上一次的timer
        stopProgressTimer();
        // A fresh single-thread scheduler is created on each start; the stopProgressTimer call
        // above has already shut down any earlier one.
        progressTimer = Executors.newScheduledThreadPool(1);
        // Every 50 ms a tick is posted to the bar's UI thread, which adds 1 to the shared progress
        // field until it reaches 90 and then stops the timer. Starting from 0, that takes 90
        // ticks, about 4.5 seconds, unless page progress has already pushed the field higher.
        progressTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress < 90) {
                            progress++;
                            progressBar.setProgress(progress);
                        } else {
                            stopProgressTimer();
                        }
                    }
                });
            }
        }, 0, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * 结束进度的timer
     */
    public void stopProgressTimer() {
        if (progressBar == null) {
            return;
        }
        if (progressTimer != null) {
            // shutdownNow cancels the periodic task; clearing the field lets the next start create
            // a new scheduler.
            progressTimer.shutdownNow();
            progressTimer = null;
        }
    }

    /**
     * 通知页面加载完成
     */
    public void notifyPageFinished() {
        if (onPageFinishListener != null) {
            onPageFinishListener.onPageFinished();
        }
    }

    /**
     * 通知页面开始加载
     */
    public void notifyPageStarted() {
        if (onPageFinishListener != null) {
            onPageFinishListener.onPageStarted();
        }
    }

    /**
     * 主线程的handler，方便在非主线程中调用
     */
    public class BridgeHandler extends Handler {
        /**
         * Only a weak reference, so a message posted for a context that has since been collected
         * is dropped in handleMessage instead of keeping that context alive.
         */
        public WeakReference<Context> contextRef;

        public BridgeHandler(Context context) {
            // Bound to the main looper whatever thread builds the view, so every case below runs
            // on the UI thread.
            super(Looper.getMainLooper());
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            switch (msg.what) {
                case MSG_EVALUATE_JS:
                    // Reaches runOnMainThread again, now on the main thread, so the script runs
                    // right after the status bar height is set.
                    runOnMainThread((String) msg.obj);
                    break;
                case MSG_LOAD_URL:
                    // Calls the WebView implementation directly, because the overridden loadUrl
                    // would only post this message again and never load.
                    BridgeWebView.super.loadUrl((String) msg.obj);
                    break;
                case MSG_LOAD_URL_WITH_HEADERS:
                    LoadUrlRequest request = (LoadUrlRequest) msg.obj;
                    BridgeWebView.super.loadUrl(request.url, request.headers);
                    break;
                case MSG_HANDLE_JS_MESSAGE:
                    // Page messages are parsed and dispatched here, on the main thread, after
                    // notice posted them.
                    handleMessageFromJs((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Plain holder whose fields are read once, in the MSG_LOAD_URL_WITH_HEADERS case.
     */
    public class LoadUrlRequest {
        public String url;
        public Map<String, String> headers;

        public LoadUrlRequest(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    }

    /**
     * Chrome client paired with one BridgeWebView. Page progress drives bridge-script injection,
     * the flush of queued native messages and the optional progress bar. The second constructor
     * adds file-input handling through a fragment.
     */
    public static class BridgeChromeClient extends WebChromeClient {
        public final BridgeWebView webView;

        public BridgeChromeClient(BridgeWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Every progress callback above 30 injects the bridge script again, so the script can
            // run several times during one load.
            if (newProgress > 30) {
                webView.injectBridgeScript();
            }
            // Holds the view's monitor, the same lock queueMessage takes, so a message is either
            // queued before the flush or sent directly after it. The queue is then set to null,
            // and nothing shown recreates it, so messages on later loads are sent straight away.
            if (newProgress > 80) {
                // 发送等待队列中的消息
                synchronized (webView) {
                    if (webView.pendingMessages != null) {
                        for (int i = 0; i < webView.pendingMessages.size(); i++) {
                            webView.dispatchMessageToJs(webView.pendingMessages.get(i));
                        }
                        webView.pendingMessages = null;
                    }
                }
            }
            if (webView.progressBar == null) {
                return;
            }
            // At 100 the timer stops and the bar hides; below that, the bar is shown and only ever
            // moves forward. With the field at 45, a report of 40 changes nothing, while a report
            // of 60 moves both the field and the bar to 60.
            if (newProgress == 100) {
                webView.stopProgressTimer();
                webView.progressBar.setVisibility(View.GONE);
            } else {
                if (webView.progressBar.getVisibility() == View.GONE) {
                    webView.progressBar.setVisibility(View.VISIBLE);
                }
                if (newProgress > webView.progress) {
                    webView.progress = newProgress;
                    webView.progressBar.setProgress(newProgress);
                }
            }
        }

        /**
         * The page's file input, answered by the fragment that hosts the web view: the chosen file
         * (or null) goes to filePathCallback from the fragment's onActivityResult.
         */
        public androidx.fragment.app.Fragment hostFragment;
        /**
         * At most one page callback is held; it is answered with null before a newer request
         * replaces it.
         */
        public ValueCallback<android.net.Uri[]> filePathCallback;
        /** The file input asked for a photo; the camera opens once the permission is granted. */
        public boolean pendingCamera;
        /** Where the camera writes the photo taken for the file input. */
        public android.net.Uri cameraUri;

        /** Request codes the host fragment answers: camera permission, camera photo, picked file. */
        public static final int REQUEST_CAMERA_PERMISSION = 1;
        public static final int REQUEST_CHOOSER_CAMERA = 152;
        public static final int REQUEST_CHOOSER_FILE = 153;

        public BridgeChromeClient(BridgeWebView webView, androidx.fragment.app.Fragment fragment) {
            this(webView);
            this.hostFragment = fragment;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<android.net.Uri[]> callback,
                                         FileChooserParams params) {
            // Without a host fragment, the default WebChromeClient behaviour applies, which
            // declines the request.
            if (hostFragment == null) {
                return super.onShowFileChooser(view, callback, params);
            }
            // Answering the previous callback with null releases its file input before the new
            // callback is stored.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            // A capture request opens the camera at once only when requestCameraPermission returns
            // true. Otherwise pendingCamera stays set for the host fragment to act on after the
            // permission result.
            if (params != null && params.isCaptureEnabled()) {
                pendingCamera = true;
                if (com.valvotra.app.tools.utils.PermissionsUtil.requestCameraPermission(hostFragment, REQUEST_CAMERA_PERMISSION)) {
                    cameraUri = com.valvotra.app.tools.utils.PhotoUtils.openCameraForChooser(hostFragment, REQUEST_CHOOSER_CAMERA);
                }
                // Returning true tells the WebView that the callback will be answered later, from
                // the host fragment's results.
                return true;
            }
            pendingCamera = false;
            // The page's file-input parameters shape the chooser intent; with no params, any file
            // type is offered.
            android.content.Intent intent = params != null ? params.createIntent()
                    : new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("*/*");
            try {
                hostFragment.startActivityForResult(intent, REQUEST_CHOOSER_FILE);
            } catch (android.content.ActivityNotFoundException e) {
                filePathCallback = null;
                callback.onReceiveValue(null);
            }
            return true;
        }
    }

    public boolean isTouchedByUser() {
        return touchedByUser;
    }

    /**
     * JS调用native时的调用方法。
     * 调用处理方法，如果有指定的handlerName，则执行这个handler
     */
    public final void handleMessageFromJs(String messageStr) {
        // Any failure, such as text that is not a JSON object or an exception thrown inside a
        // handler, is printed and the message is dropped.
        try {
            BridgeMessage message = parseMessage(new JSONObject(messageStr));
            // native收到JS的响应
            if (message.getResponseId() != null) {
                JsCallback callback;
                synchronized (responseCallbacks) {
                    callback = responseCallbacks.remove(message.getResponseId());
                }
                if (callback != null) {
                    callback.onResult(message.getResponseData());
                }
            } else {
                JsCallback callback = null;
                // 是否需要响应回调
                if (message.getCallbackId() != null) {
                    final String callbackId = message.getCallbackId();
                    // JS 需要回调
                    callback = new JsCallback() {
                        @Override
                        public void onResult(String data) {
                            BridgeMessage message = new BridgeMessage();
                            message.setResponseId(callbackId);
                            message.setResponseData(data);
                            // 返回应答
                            dispatchMessageToJs(message);
                        }
                    };
                }
                MessageHandler handler;
                // 如果handleName不为空， 则说明JS注册了Java的Handler
                if (!TextUtils.isEmpty(message.getHandlerName())) {
                    // JS调用Java指定的handler
                    handler = messageHandlers.get(message.getHandlerName());
                } else {
                    // JS注册给默认的
                    handler = defaultHandler;
                }
                // A name with no registered handler yields null, so the message is dropped rather
                // than passed to the default handler. The callback is null when the page asked for
                // no reply.
                if (handler != null) {
                    handler.handle(message.getData(), callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注入WebViewJavascriptBridge.js
     */
    public void injectBridgeScript() {
        InputStream inputStream = null;
        try {
            inputStream = getContext().getAssets().open("WebViewJavascriptBridge.js");
            // The buffer is sized from available() and filled with one read call; new String then
            // decodes it with the platform default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // Goes through runOnMainThread, so the status bar height is set before the bridge
            // script as well.
            runOnMainThread(new String(buffer));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 调用JS方法，并且没有返回回调
     */
    public void callHandler(String handlerName) {
        // With no data, only the handler name is sent; a null or empty name makes
        // sendMessageInternal return without sending anything.
        sendMessageInternal(null, null, handlerName);
    }

    /**
     * 调用JS方法，并且没有返回回调
     */
    public void callHandler(String handlerName, String data) {
        sendMessageInternal(data, null, handlerName);
    }

    /**
     * 调用JS方法
     *
     * @param handlerName 指定方法名
     * @param data        数据
     * @param callback    JS的响应回调
     */
    public void callHandlerWithCallback(String handlerName, String data, JsCallback callback) {
        sendMessageInternal(data, callback, handlerName);
    }

    /**
     * sendMessage 内部方法
     *
     * @param data        数据
     * @param callback    回调
     * @param handlerName 指定方法名
     */
    public final void sendMessageInternal(String data, JsCallback callback, String handlerName) {
        // Returns without storing the callback when there is neither data nor a non-empty handler
        // name; data with an empty name still goes out.
        if (data == null && (handlerName == null || handlerName.length() == 0)) {
            return;
        }
        BridgeMessage message = new BridgeMessage();
        if (data != null) {
            message.setData(data);
        }
        if (callback != null) {
            String callbackStr;
            // The counter and the map change under one lock, the same one handleMessageFromJs
            // removes callbacks under, so ids stay unique: the first callback gets java_cb_1 and
            // the next gets java_cb_2.
            synchronized (responseCallbacks) {
                callbackStr = "java_cb_" + (++callbackCounter);
                responseCallbacks.put(callbackStr, callback);
            }
            message.setCallbackId(callbackStr);
        }
        if (handlerName != null) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    // queue the message, or send it to the webView when there is no queue
    public final synchronized void queueMessage(BridgeMessage message) {
        if (pendingMessages != null) {
            pendingMessages.add(message);
        } else {
            dispatchMessageToJs(message);
        }
    }

    public final void dispatchMessageToJs(BridgeMessage message) {
        // The JSON text is pasted in as a script literal. A message with data x and handler name
        // share becomes
        // WebViewJavascriptBridge._handleMessageFromJava({"data":"x","handlerName":"share"}).
        String msg = String.format("WebViewJavascriptBridge._handleMessageFromJava(%s)", messageToJson(message).toString());
        runOnMainThread(msg);
    }

    public final JSONObject messageToJson(BridgeMessage message) {
        // Only non-null fields become keys; a JSONException is printed and leaves the object with
        // whatever keys were already written.
        JSONObject jo = new JSONObject();
        try {
            if (message.getCallbackId() != null) {
                jo.put("callbackId", message.getCallbackId());
            }
            if (message.getData() != null) {
                jo.put("data", message.getData());
            }
            if (message.getHandlerName() != null) {
                jo.put("handlerName", message.getHandlerName());
            }
            if (message.getResponseId() != null) {
                jo.put("responseId", message.getResponseId());
            }
            if (message.getResponseData() != null) {
                jo.put("responseData", message.getResponseData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * Absent keys leave the matching fields null, which is what handleMessageFromJs tests to tell
     * replies from requests. getString turns numbers and booleans into their text form.
     */
    public final BridgeMessage parseMessage(JSONObject jo) {
        BridgeMessage message = new BridgeMessage();
        try {
            if (jo.has("callbackId")) {
                message.setCallbackId(jo.getString("callbackId"));
            }
            if (jo.has("data")) {
                message.setData(jo.getString("data"));
            }
            if (jo.has("handlerName")) {
                message.setHandlerName(jo.getString("handlerName"));
            }
            if (jo.has("responseId")) {
                message.setResponseId(jo.getString("responseId"));
            }
            if (jo.has("responseData")) {
                message.setResponseData(jo.getString("responseData"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Whether the page's client loads a navigated link in this view itself: yes when the user
     * touched the page since the last load (a tapped link), no for a redirect the page made on its
     * own, which the web view follows its own way.
     */
    public boolean shouldLoadInside() {
        // Reads the flag that onTouchEvent sets and that each navigation clears through
        // resetTouchOnNavigation, except for javascript: URLs.
        return touchedByUser;
    }
}
