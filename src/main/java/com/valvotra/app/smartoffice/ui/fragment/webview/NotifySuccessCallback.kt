/*
 * Answers a successful notify setup with SUCCESS and no data, after logging under the tag "dev".
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.util.Log
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import bridge.JsCallback

class NotifySuccessCallback(
    private val callback: JsCallback
) : (BleDevice) -> Unit {
    fun onNotifySuccess(it: BleDevice) {
        Log.e("dev", "notify 成功")
        val code = JsSDKResultCode.SUCCESS
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
    }

    override fun invoke(it: BleDevice) = onNotifySuccess(it)
}
