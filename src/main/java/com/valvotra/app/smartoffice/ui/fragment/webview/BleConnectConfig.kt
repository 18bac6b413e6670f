package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import k4.b_2
import r5.JsCallback

class BleConnectConfig(
    private val callback: JsCallback,
    private val fragment: WebviewFragment,
    private val device: BleDevice
) : (b_2) -> Unit {
    /**
     * Registers fail, success and state-change handlers; the first two answer the same pending JS
     * call, the last only emits page events.
     */
    fun configureConnect(builder: b_2) {
        // connection failed
        builder.p(ConnectFailCallback(callback))
        // connected
        builder.r(ConnectSuccessCallback(fragment, callback, device))
        // connection state changed
        builder.s(ConnectionStateCallback(fragment))
    }

    override fun invoke(builder: b_2) = configureConnect(builder)
}
