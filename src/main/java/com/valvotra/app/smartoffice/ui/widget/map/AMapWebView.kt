package com.valvotra.app.smartoffice.ui.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view that shows the map page of the location screen (the map SDK draws into it).
 */
@SuppressLint("SetJavaScriptEnabled")
class AMapWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
