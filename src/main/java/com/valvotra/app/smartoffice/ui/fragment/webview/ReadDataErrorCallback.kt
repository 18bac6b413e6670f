/*
 * Turns a failed read into a BLUETOOTH_NO_CHARACTERISTIC result for the JavaScript callback. Every
 * failure gets that same code, with null data, whatever device or throwable is passed in.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class ReadDataErrorCallback /* constructor */(private val callback: JsCallback) : (BleDevice, Throwable) -> Unit {
  override fun invoke(device: BleDevice, t: Throwable) {
    callback.onResult(
      BaseJsResult<Any?>(
        code = JsSDKResultCode.BLUETOOTH_NO_CHARACTERISTIC.code,
        msg = JsSDKResultCode.BLUETOOTH_NO_CHARACTERISTIC.message,
        data = null,
      ).toJson()
    )
  }
}
