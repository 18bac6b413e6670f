/*
 * Turns a failed Bluetooth write into a BLUETOOTH_SEND_DATA_ERROR result for the JavaScript
 * callback. Every failure gets that same code, with null data, whatever device, offset, current
 * value or throwable is passed in.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class WriteDataErrorCallback /* constructor */(internal val callback: JsCallback) : (BleDevice, Int, Int, Throwable) -> Unit {
  override fun invoke(
    bleDeviceWriteData: BleDevice,
    offset: Int,
    current: Int,
    throwable: Throwable,
  ) {
    callback.onResult(
      BaseJsResult<Any?>(
        code = JsSDKResultCode.BLUETOOTH_SEND_DATA_ERROR.code,
        msg = JsSDKResultCode.BLUETOOTH_SEND_DATA_ERROR.message,
        data = null,
      ).toJson()
    )
  }
}
