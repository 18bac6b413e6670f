/*
 * Debounced click handler that calls startOutWorkLocate on the fragment.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class ClearViewClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Only accepted taps update the timestamp, so dropped taps do not extend the wait: with
        // interval 500 after a tap at 1000, a tap at 1300 is dropped and a tap at 1600 runs.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            fragment.startOutWorkLocate()
        }
    }
}
