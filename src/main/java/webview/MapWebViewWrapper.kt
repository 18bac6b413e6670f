package webview

import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.IAMapWebView
import com.valvotra.app.smartoffice.ui.widget.map.AMapWebView

/** Lets the map SDK place its map view inside the location screen's web view. */
class MapWebViewWrapper(private val webView: AMapWebView) : IAMapWebView {

    override fun addView(view: View, params: ViewGroup.LayoutParams) = webView.addView(view, params)
}
