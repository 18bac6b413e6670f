/*
 * Handles a refused location permission. It answers the pending JsCallback with
 * LOCATION_PERMISSION_REFUSE and no data, then shows a toast with the coarse-location guide
 * string.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import androidx.fragment.app.Fragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.ext.showToast
import bridge.JsCallback

class LocationPermissionRefusedAction(
    private val callback: JsCallback,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        val code = JsSDKResultCode.LOCATION_PERMISSION_REFUSE
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
        // getString needs the fragment attached to a context, otherwise it throws
        // IllegalStateException.
        fragment.showToast(fragment.getString(R.string.permission_coarse_location_guide))
    }
}
