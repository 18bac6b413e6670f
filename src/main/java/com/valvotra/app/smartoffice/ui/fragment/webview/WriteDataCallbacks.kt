package com.valvotra.app.smartoffice.ui.fragment.webview

import k4.j
import jsbridge.JsCallback

/**
 * Registers the write success and error handlers against one JS callback.
 */
class WriteDataCallbacks /* constructor */(
  private val callback: JsCallback
) : (j) -> Unit {
  override fun invoke(bleDeviceWriteData: j) {
    bleDeviceWriteData.n(WriteDataSuccessCallback(callback))
    bleDeviceWriteData.m(WriteDataErrorCallback(callback))
  }
}
