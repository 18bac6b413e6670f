/*
 * Takes no arguments and, when called, sends the JavaScript callback a
 * BLUETOOTH_NEED_LOCATION_PERMISSION result as JSON. The result carries that code's code and
 * message, with null data.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class LocationPermissionDeniedCallback /* constructor */(private val callback: JsCallback) : () -> Unit {
  override fun invoke() {
    callback.onResult(
      BaseJsResult<Any?>(
        code = JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.code,
        msg = JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.message,
        data = null,
      ).toJson()
    )
  }
}
