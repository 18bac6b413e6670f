/*
 * Throttled click handler for a dialog button. When dismissOnly is true it only dismisses the
 * dialog; otherwise it finishes the host activity and then terminates the whole process.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import com.afollestad.materialdialogs.MaterialDialog
import util.lastClickTime
import kotlin.system.exitProcess

class ThrottledClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val dismissOnly: Boolean,
    private val fragment: HomeFragment,
    private val dialog: MaterialDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val isCheckable = target is Checkable
        val last = target.lastClickTime
        val duration = currentTime - last
        // Ignore repeated clicks within intervalMs; checkable views always pass.
        if (duration > intervalMs || isCheckable) {
            target.lastClickTime = currentTime
            if (dismissOnly) {
                dialog.dismiss()
            } else {
                // finish runs before exitProcess(0), which ends the process at once, so no code
                // after it runs.
                fragment.mActivity.finish()
                exitProcess(0)
            }
        }
    }
}
