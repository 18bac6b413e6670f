/*
 * Registers notify handlers for one characteristic subscription. Enable success or failure answers
 * the pending JsCallback. Each later value change goes out through the fragment, tagged with the
 * service and characteristic ids taken from the request that set up notify.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.bhm.ble.callback.BleNotifyCallback
import bridge.JsCallback

class BleNotifyConfig(
    private val callback: JsCallback,
    private val fragment: WebviewFragment,
    private val request: JsBluetoothWriteCharacteristicsRequest
) : (BleNotifyCallback) -> Unit {
    fun configureNotify(notifyBuilder: BleNotifyCallback) {
        // notify enabled
        notifyBuilder.onNotifySuccess(NotifySuccessCallback(callback))
        // notify failed
        notifyBuilder.onNotifyFail(NotifyErrorCallback(callback))
        // characteristic value changed
        notifyBuilder.onCharacteristicChanged(CharacteristicChangeCallback(fragment, request))
    }

    override fun invoke(notifyBuilder: BleNotifyCallback) = configureNotify(notifyBuilder)
}
