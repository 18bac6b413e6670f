/*
 * Answers a failed notify setup with BLUETOOTH_PROPERTY_NOT_SUPPORT and no data, whatever the
 * error. Neither the device nor the throwable is read.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class NotifyErrorCallback(
    private val callback: JsCallback
) : (BleDevice, Throwable) -> Unit {
    fun onNotifyError(device: BleDevice, t: Throwable) {
        val code = JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
    }

    override fun invoke(device: BleDevice, t: Throwable) = onNotifyError(device, t)
}
