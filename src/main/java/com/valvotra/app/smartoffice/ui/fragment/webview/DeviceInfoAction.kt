/*
 * Reads the device's SSID and MAC address through NetworkUtils using the fragment's activity and
 * returns them to the page through the callback as a JSON result.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsInterfaceInfo
import com.valvotra.app.smartoffice.data.bean.toJson
import util.NetworkUtils
import bridge.JsCallback

class DeviceInfoAction(private val callback: JsCallback, private val fragment: WebviewFragment) : () -> Unit {
    override fun invoke() {
        val ip = NetworkUtils.getIpAddress(fragment.mActivity)
        val ma = NetworkUtils.getMacAddress(fragment.mActivity).uppercase()
        val jsInterfaceInfo = JsInterfaceInfo(ssid = NetworkUtils.ssid(fragment.mActivity), mac = ma)
        // Only data is set on BaseJsResult, so its code and message take their defaults.
        callback.onResult(BaseJsResult(data = jsInterfaceInfo).toJson())
    }
}
