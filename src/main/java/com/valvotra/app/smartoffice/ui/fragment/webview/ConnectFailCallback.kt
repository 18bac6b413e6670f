/*
 * Answers a failed BLE connect with the BLUETOOTH_CONNECTION_FAIL code and message and no data.
 * Every failure type gives this same single code, and neither the device nor the reason is read.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import com.bhm.ble.data.BleConnectFailType
import bridge.JsCallback

class ConnectFailCallback(
    private val callback: JsCallback
) : (BleDevice, BleConnectFailType) -> Unit {
    fun onConnectFailed(device: BleDevice, reason: BleConnectFailType) {
        val code = JsSDKResultCode.BLUETOOTH_CONNECTION_FAIL
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
    }

    override fun invoke(device: BleDevice, reason: BleConnectFailType) = onConnectFailed(device, reason)
}
