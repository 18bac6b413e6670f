/*
 * Function object that, when invoked, sends the page's JsCallback the LOCATION_PERMISSION_REFUSE
 * code and message as JSON, with null data.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class LocationRefuseReply(private val callback: JsCallback) : () -> Unit {
    override fun invoke() {
        val code = JsSDKResultCode.LOCATION_PERMISSION_REFUSE
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
    }
}
