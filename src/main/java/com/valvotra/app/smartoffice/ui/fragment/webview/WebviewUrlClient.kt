/*
 * Decides how the bridge web view handles each navigation. Phone links open the dialer, and login
 * URLs are reloaded as rewritten by the fragment's buildAuthUrl. WeChat pay schemes go to an
 * external app, and tenpay pages load with a Referer header. Other URLs are offered to the Alipay
 * PayTask interceptor, whose return URL is later loaded on the UI thread. The two overloads apply
 * the same steps in the same order, one taking a string and the other a WebResourceRequest.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.alipay.sdk.app.PayTask
import com.valvotra.app.jsbridge.BridgeWebView
import com.valvotra.app.jsbridge.BridgeWebViewClient

import com.alipay.sdk.util.H5PayResultModel as PayResult

class WebviewUrlClient(
    view: BridgeWebView,
    private var fragment: WebviewFragment
) : BridgeWebViewClient(view) {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The base client runs first for every URL. Its answer is returned only by the login
        // branch.
        val check = super.shouldOverrideUrlLoading(view, url)

        // 使用系统拨号
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            // NEW_TASK lets the dialer start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
            return true
        }

        // 登录地址处理后重新加载
        if (url.contains("/account/login")) {
            // The rewritten URL is loaded directly, and the base client's earlier answer decides
            // the return value.
            view.loadUrl(fragment.buildAuthUrl(url))
            return check
        }

        //微信支付页面url跳转
        try {
            // If no app handles the scheme, startActivity throws. The exception is caught below
            // and the URL still counts as handled.
            if (url.startsWith("weixin://wap/pay?")) {
                val weiXinIntent = Intent()
                weiXinIntent.action = Intent.ACTION_VIEW
                weiXinIntent.data = Uri.parse(url)
                fragment.startActivity(weiXinIntent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }

        if (url.contains("wx.tenpay.com/cgi-bin")) {
            val extraHeaders = HashMap<String, String>()
            // The tenpay page is loaded with this Referer header attached.
            extraHeaders["Referer"] = "http://shop.example"
            view.loadUrl(url, extraHeaders)
            return true
        } else {
            // payInterceptorWithUrl returns true when it takes the URL over itself. Its result
            // arrives later through the lambda.
            var overrideUrlLoading =
                PayTask(fragment.mActivity)
                    .payInterceptorWithUrl(
                        url, true
                    ) { result ->
                        onPayInterceptResult(fragment, view, result)
                    }

            if (!overrideUrlLoading) {
                // A navigation after user touch is loaded straight into the view, and any other
                // one is left to the base client.
                val b = fragment.mDataBinding.webview.isTouchedByUser
                if (b) {
                    view.loadUrl(url)
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            // Every path that reaches here returns true, including non-http schemes, so the
            // WebView never loads these URLs by itself.
            if (url.startsWith("http") || url.startsWith("https")) {
                return true
            }

        }

        return true

    }


    /**
     * These steps mirror the string overload and use the request's URL as a string.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val check = super.shouldOverrideUrlLoading(view, request)
        val url = request.url.toString()

        // 使用系统拨号
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
            return true
        }

        // 登录地址处理后重新加载
        if (url.contains("/account/login")) {
            view.loadUrl(fragment.buildAuthUrl(url))
            return check
        }

        //微信支付页面url跳转
        try {
            if (url.startsWith("weixin://wap/pay?")) {
                val weiXinIntent = Intent()
                weiXinIntent.action = Intent.ACTION_VIEW
                weiXinIntent.data = Uri.parse(url)
                fragment.startActivity(weiXinIntent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }

        if (url.contains("wx.tenpay.com/cgi-bin")) {
            val extraHeaders = java.util.HashMap<String, String>()
            extraHeaders["Referer"] = "http://shop.example"
            view.loadUrl(url, extraHeaders)
            return true
        } else {
            var overrideUrlLoading =
                PayTask(fragment.mActivity)
                    .payInterceptorWithUrl(
                        url, true
                    ) { result ->
                        onPayInterceptRequestResult(fragment, view, result)
                    }

            if (!overrideUrlLoading) {
                val b = fragment.mDataBinding.webview.isTouchedByUser
                if (b) {
                    view.loadUrl(url)
                } else {
                    // The base client's string overload is used here even though a request object
                    // is available.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            if (url.startsWith("http") || url.startsWith("https")) {
                return true
            }

        }

        return true

    }


    companion object {
        private fun onPayInterceptResult(fragment: WebviewFragment, view: WebView, result: PayResult) {
            // An empty return URL leaves the page unchanged. Otherwise the load is posted to the
            // UI thread, because a WebView must be driven from the main thread.
            if (result.returnUrl.isNotEmpty()) {
                fragment.mActivity.runOnUiThread {
                    loadPayReturnUrl(view, result)
                }
            }
        }

        private fun loadPayReturnUrl(view: WebView, result: PayResult) {
            view.loadUrl(result.returnUrl)
        }

        private fun onPayInterceptRequestResult(
            fragment: WebviewFragment,
            view: WebView,
            result: PayResult
        ) {
            // The same rule applies here for results from the request-based overload.
            if (result.returnUrl.isNotEmpty()) {
                fragment.mActivity.runOnUiThread {
                    loadPayRequestReturnUrl(view, result)
                }
            }
        }

        private fun loadPayRequestReturnUrl(view: WebView, result: PayResult) {
            view.loadUrl(result.returnUrl)
        }
    }


}
