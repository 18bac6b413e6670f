package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import util.lastClickTime

/**
 * Time-gated listener that calls dismissHomeHelp. The click time is read and stored on target,
 * not on v.
 */
class ImageClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val isCheckable = target is Checkable
        val last = target.lastClickTime
        val duration = currentTime - last
        // Ignore repeated clicks within intervalMs; checkable views always pass.
        if (duration > intervalMs || isCheckable) {
            target.lastClickTime = currentTime
            fragment.dismissHomeHelp()
        }
    }
}
