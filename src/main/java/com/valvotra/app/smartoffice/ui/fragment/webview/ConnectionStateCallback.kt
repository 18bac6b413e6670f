/*
 * Handles a BLE disconnect by dropping the fragment's gatt handle and then sending
 * onConnectStatusChange for the given device with connected false.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.bluetooth.BluetoothGatt
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectStatus

class ConnectionStateCallback(
    private val fragment: WebviewFragment
) : (Boolean, BleDevice, BluetoothGatt?, Int) -> Unit {
    fun onConnectionStateChanged(connected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int) {
        // The handle is cleared before the event is sent, so the fragment holds no gatt once the
        // page learns of the disconnect.
        fragment.bluetoothGatt = null
        // The connected, gatt and status arguments are not read, and this handler reports
        // connected false in every case.
        fragment.callJsHandler(
            "phone.bluetooth.onConnectStatusChange",
            BaseJsResult<JsBluetoothConnectStatus>(
                data = JsBluetoothConnectStatus(
                    deviceId = device.deviceAddress.toString(),
                    connected = false
                )
            )
        )
    }

    override fun invoke(connected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int) =
        onConnectionStateChanged(connected, device, gatt, status)
}
