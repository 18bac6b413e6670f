/*
 * Debounced click handler that calls startCheckInLocate on the fragment.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class ActionClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable targets skip the check; otherwise, with interval 500 after an accepted tap at
        // 1000, a tap at 1500 is dropped and one at 1501 runs.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            fragment.startCheckInLocate()
        }
    }
}
