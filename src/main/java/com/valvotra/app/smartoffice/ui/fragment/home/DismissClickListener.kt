/*
 * On click, dismisses the dialog and clears ApiConfig.closeAd, throttled by the click time stored
 * on target rather than on v.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import config.ApiConfig
import com.afollestad.materialdialogs.MaterialDialog
import util.lastClickTime

class DismissClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val dialog: MaterialDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val isCheckable = target is Checkable
        val last = target.lastClickTime
        // Example with intervalMs 500 and a last click at 1000: a tap at 1400 gives 400 and is
        // dropped, while a tap at 1600 gives 600 and passes.
        val duration = currentTime - last
        // Ignore repeated clicks within intervalMs; checkable views always pass.
        if (duration > intervalMs || isCheckable) {
            target.lastClickTime = currentTime
            ApiConfig.closeAd = null
            dialog.dismiss()
        }
    }
}
