package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import k4.f_2
import r5.JsCallback

class BleNotifyConfig(
    private val callback: JsCallback,
    private val fragment: WebviewFragment,
    private val request: JsBluetoothWriteCharacteristicsRequest
) : (f_2) -> Unit {
    /**
     * Wires notify success, notify failure and value-change handlers; only the first two answer
     * the pending call, the third streams events to the page.
     */
    fun configureNotify(notifyBuilder: f_2) {
        // notify enabled
        notifyBuilder.m(NotifySuccessCallback(callback))
        // notify failed
        notifyBuilder.l(NotifyErrorCallback(callback))
        // characteristic value changed
        notifyBuilder.k(CharacteristicChangeCallback(fragment, request))
    }

    override fun invoke(notifyBuilder: f_2) = configureNotify(notifyBuilder)
}
