/*
 * Handles a successful BLE connect in three steps. It keeps the gatt handle on the fragment,
 * answers the pending connect call with SUCCESS, then sends an onConnectStatusChange event with
 * connected true for the device given at construction.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.bluetooth.BluetoothGatt
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectStatus
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class ConnectSuccessCallback(
    private val fragment: WebviewFragment,
    private val callback: JsCallback,
    private val device: BleDevice
) : (BleDevice, BluetoothGatt?) -> Unit {
    fun onConnected(bleDevice: BleDevice, gatt: BluetoothGatt?) {
        // The handle, which may be null, is stored before either message goes out, so the fragment
        // already holds it when the page learns of the connection.
        fragment.bluetoothGatt = gatt
        val code = JsSDKResultCode.SUCCESS
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
        fragment.callJsHandler(
            "phone.bluetooth.onConnectStatusChange",
            BaseJsResult<JsBluetoothConnectStatus>(
                data = JsBluetoothConnectStatus(
                    deviceId = device.deviceAddress.toString(),
                    connected = true
                )
            )
        )
    }

    override fun invoke(bleDevice: BleDevice, gatt: BluetoothGatt?) = onConnected(bleDevice, gatt)
}
