/*
 * Registers handlers on a BleWriteCallback. On success or failure, each handler sends one JSON
 * result to the same JavaScript callback.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.callback.BleWriteCallback
import bridge.JsCallback

class WriteDataCallbacks /* constructor */(
  private val callback: JsCallback
) : (BleWriteCallback) -> Unit {
  override fun invoke(bleDeviceWriteData: BleWriteCallback) {
    bleDeviceWriteData.onWriteSuccess(WriteDataSuccessCallback(callback))
    bleDeviceWriteData.onWriteFail(WriteDataErrorCallback(callback))
  }
}
