/*
 * Tells the page that beacon scanning needs location permission by returning the
 * IBEACON_NEED_LOCATION_PERMISSION code through the callback.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson

import bridge.JsCallback

class LocationPermissionDeniedAction(
    private val callback: JsCallback
) : () -> Unit {
    override fun invoke() {
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.code,
                JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.message,
                null
            ).toJson()
        )
    }
}
