/*
 * Runs the same cancel path from a dialog click. A click that passes the time check stops the view
 * model's calls and answers media.file.upload with the USER_CANCEL code and message and no data.
 * It then closes the dialog and drops the fragment's webBridge and progressBar references.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.afollestad.materialdialogs.MaterialDialog
import y6.lastClickTime

class CancelUploadDialogListener(
    private val triggerView: View, private val intervalMillis: Long,
    private val fragment: WebviewFragment, private val dialog: MaterialDialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Only accepted clicks update the time stored on triggerView, so rapid repeated taps keep
        // being measured from the first accepted one.
        if (currentTimeMillis - triggerView.lastClickTime > intervalMillis || triggerView is Checkable) {
            triggerView.lastClickTime = currentTimeMillis
            (triggerView as TextView).let { textView ->
                fragment.viewModel.cancelAllCalls()
                val userCancel = JsSDKResultCode.USER_CANCEL
                fragment.callJsHandler("media.file.upload", BaseJsResult(userCancel.code, userCancel.message, null))
                dialog.dismiss()
                fragment.webBridge = null
                // Clearing progressBar after dismissal stops later progress callbacks from setting
                // a value on it.
                fragment.progressBar = null
            }
        }
    }
}
