/*
 * Attaches the three connection outcomes of one BLE connect request to the library's callback
 * builder. Failure and success both answer the same JsCallback. The success and disconnect
 * handlers also update the fragment's gatt handle and send status-change events.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.bhm.ble.callback.BleConnectCallback
import bridge.JsCallback

class BleConnectConfig(
    private val callback: JsCallback,
    private val fragment: WebviewFragment,
    private val device: BleDevice
) : (BleConnectCallback) -> Unit {
    fun configureConnect(builder: BleConnectCallback) {
        // connection failed
        builder.onConnectFail(ConnectFailCallback(callback))
        // connected
        builder.onConnectSuccess(ConnectSuccessCallback(fragment, callback, device))
        // connection state changed
        builder.onDisConnected(ConnectionStateCallback(fragment))
    }

    override fun invoke(builder: BleConnectCallback) = configureConnect(builder)
}
