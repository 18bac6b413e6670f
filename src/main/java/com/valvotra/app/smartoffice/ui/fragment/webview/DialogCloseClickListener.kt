/*
 * Handles a dialog button tap, with repeated taps filtered out. An accepted tap sends a
 * JsDialogInfo built from false and true to the JavaScript callback as JSON, then dismisses the
 * dialog.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.view.View
import android.widget.Checkable

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsDialogInfo
import com.valvotra.app.smartoffice.data.bean.toJson

import com.afollestad.materialdialogs.MaterialDialog

import bridge.JsCallback

import click.lastClickTime

class DialogCloseClickListener /* constructor */(
  private val target: View,
  private val intervalMillis: Long,
  private val callback: JsCallback,
  private val dialog: MaterialDialog
) : View.OnClickListener {
  override fun onClick(view: View) {
    val currentClickTime = System.currentTimeMillis()
    // The last tap time is stored on target, not on the view passed in. With intervalMillis 500, a
    // tap 400 ms after the last one is dropped. A Checkable target always passes the check.
    if (currentClickTime - target.lastClickTime > intervalMillis || target is Checkable) {
      target.lastClickTime = currentClickTime
      callback.onResult(
        BaseJsResult(
          data = JsDialogInfo(false, true)
        ).toJson()
      )
      dialog.dismiss()
    }
  }
}
