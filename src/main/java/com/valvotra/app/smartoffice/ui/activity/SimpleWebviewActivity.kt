/*
 * Shows one URL in a WebView whose toolbar title follows the page title. Callers enter through
 * start, which passes the address as the "url" extra; initData closes the screen at once if that
 * extra is missing or blank. The toolbar back action walks the WebView history before closing.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.valvotra.app.mvvm_core.base.activity.BaseDbActivity
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.ActivitySimpleWebviewBinding
import viewext.initToolbar

/**
 * 简单的webview页面show
 */
class SimpleWebviewActivity : BaseDbActivity<ActivitySimpleWebviewBinding>() {

    companion object {
        /**
         * Only the "url" extra is set; no intent flags are added.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, SimpleWebviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_webview
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = mDataBinding.layoutToolbar.toolbar
        toolbar.initToolbar {
            goBackOrFinish()
        }
        mDataBinding.webView.settings.apply {
            loadWithOverviewMode = true // 适应内容大小
            useWideViewPort = true // 使用宽视图：
        }
        mDataBinding.webView.webChromeClient = object : WebChromeClient() {
            // An empty page title falls back to the app name, so the toolbar never stays blank.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    mDataBinding.layoutToolbar.tvTitle.text = title
                } else {
                    mDataBinding.layoutToolbar.tvTitle.text = getString(R.string.app_name)
                }
            }
        }
    }

    /**
     * Steps back through pages the user visited before leaving the screen.
     */
    private fun goBackOrFinish() {
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // A null or blank extra ends the activity, so nothing loads.
        if (intent.getStringExtra("url").isNullOrBlank()) {
            finish()
        } else {
            mDataBinding.webView.loadUrl(intent.getStringExtra("url").toString())
        }
    }
}
