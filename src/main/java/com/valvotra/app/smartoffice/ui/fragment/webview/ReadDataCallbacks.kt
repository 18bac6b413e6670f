/*
 * Wires a BleReadCallback to the JavaScript callback. It registers a success handler and a failure
 * handler, and both get the same JsCallback. The success handler also gets the device and request,
 * so its reply can name the device, service and characteristic.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.bhm.ble.callback.BleReadCallback
import bridge.JsCallback

class ReadDataCallbacks /* constructor */(
  private val callback: JsCallback,
  private val bleDevice: BleDevice,
  private val request: JsBluetoothWriteCharacteristicsRequest
) : (BleReadCallback) -> Unit {
  override fun invoke(bleDeviceReadData: BleReadCallback) {
    bleDeviceReadData.onReadSuccess(ReadDataSuccessCallback(callback, bleDevice, request))

    bleDeviceReadData.onReadFail(ReadDataErrorCallback(callback))
  }
}
