/*
 * Sends the bytes from a successful read to the JavaScript callback, wrapped in a
 * JsBluetoothWriteCharacteristicsRequest.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import util.HexUtil
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class ReadDataSuccessCallback /* constructor */(
  private val callback: JsCallback,
  private val bleDevice: BleDevice,
  private val request: JsBluetoothWriteCharacteristicsRequest
) : (BleDevice, ByteArray) -> Unit {
  override fun invoke(bleDeviceNotify: BleDevice, data: ByteArray) {
    callback.onResult(
      BaseJsResult(
        data = JsBluetoothWriteCharacteristicsRequest(
          deviceId = bleDevice.deviceAddress.toString(),
          serviceId = request.serviceId,
          characteristicId = request.characteristicId,
          value = HexUtil.byte2hex(data),
        )
      ).toJson()
    )
  }
}
