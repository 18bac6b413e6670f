/*
 * Sends the JavaScript callback a SUCCESS result, with that code's message and null data, each
 * time a write succeeds. The current and total counts and the written bytes are not included in
 * the result.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class WriteDataSuccessCallback /* constructor */(internal val callback: JsCallback) : (BleDevice, Int, Int, ByteArray) -> Unit {
  override fun invoke(
    bleDeviceWriteData: BleDevice,
    current: Int,
    total: Int,
    justWrite: ByteArray
  ) {
    callback.onResult(
      BaseJsResult<Any?>(
        code = JsSDKResultCode.SUCCESS.code,
        msg = JsSDKResultCode.SUCCESS.message,
        data = null,
      ).toJson()
    )
  }
}
