package com.valvotra.app.smartoffice.ui.fragment.webview

import androidx.fragment.app.Fragment
import bridge.JsCallback
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsUUIDData
import com.valvotra.app.smartoffice.data.bean.toJson
import storage.StateFactory
import java.util.UUID

/**
 * Answers phone.info.getUUID: the id kept in the app state (the same "uuid" state the web page
 * screen reads); made once from the device's OAID, or a random UUID when there is none.
 */
fun requestUuid(fragment: Fragment, callback: JsCallback, oaid: String?) {
    var uuid by StateFactory.stringState("")
    if (uuid.isBlank()) {
        uuid = oaid?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
    }
    if (fragment.isAdded) {
        callback.onResult(BaseJsResult(data = JsUUIDData(uuid)).toJson())
    }
}
