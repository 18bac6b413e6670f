/*
 * Closes a dialog opened for the page. A click that passes the time check sends the callback a
 * JSON result holding JsDialogInfo(false, true), then dismisses the dialog.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsDialogInfo
import com.valvotra.app.smartoffice.data.bean.toJson
import com.afollestad.materialdialogs.MaterialDialog
import bridge.JsCallback
import y6.lastClickTime

class DialogCloseListener(
    private val triggerView: View, private val intervalMillis: Long,
    private val callback: JsCallback, private val dialog: MaterialDialog,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The click is accepted only if more than intervalMillis has passed since the time stored
        // on triggerView, or if the view is Checkable; with an interval of 300, a gap of 250 ms is
        // dropped.
        if (currentTimeMillis - triggerView.lastClickTime > intervalMillis || triggerView is Checkable) {
            triggerView.lastClickTime = currentTimeMillis
            (triggerView as TextView).let { textView ->
                callback.onResult(BaseJsResult(data = JsDialogInfo(false, true)).toJson())
                // The dialog is dismissed only after the result has been handed to the callback.
                dialog.dismiss()
            }
        }
    }
}
