/*
 * Handles a confirm tap on a dialog button, with repeated taps filtered out. An accepted tap sends
 * a JsDialogInfo built from true and false to the JavaScript callback as JSON, then closes the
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

class DialogConfirmClickListener /* constructor */(
  private val target: View,
  private val intervalMillis: Long,
  private val callback: JsCallback,
  private val dialog: MaterialDialog
) : View.OnClickListener {
  override fun onClick(view: View) {
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - target.lastClickTime > intervalMillis || target is Checkable) {
      // The time is stored before the callback runs, so a second tap within intervalMillis of this
      // one is ignored. Checkable targets skip this filter.
      target.lastClickTime = currentClickTime
      callback.onResult(
        BaseJsResult(
          data = JsDialogInfo(true, false)
        ).toJson()
      )
      dialog.dismiss()
    }
  }
}
