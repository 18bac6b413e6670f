/*
 * Forwards each notified characteristic value as an onCharacteristicChange event through the
 * fragment. The raw bytes are turned to text by byte2hex, and the service and characteristic ids
 * are echoed from the original request.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import util.HexUtil.byte2hex
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest

class CharacteristicChangeCallback(
    private val fragment: WebviewFragment,
    private val request: JsBluetoothWriteCharacteristicsRequest
) : (BleDevice, ByteArray) -> Unit {
    fun onCharacteristicChanged(device: BleDevice, data: ByteArray) {
        fragment.callJsHandler(
            "phone.bluetooth.onCharacteristicChange",
            BaseJsResult<JsBluetoothWriteCharacteristicsRequest>(
                data = JsBluetoothWriteCharacteristicsRequest(
                    deviceId = fragment.bleDevice!!.deviceAddress.toString(),
                    serviceId = request.serviceId,
                    characteristicId = request.characteristicId,
                    value = byte2hex(data)
                )
            )
        )
    }

    override fun invoke(device: BleDevice, data: ByteArray) = onCharacteristicChanged(device, data)
}
