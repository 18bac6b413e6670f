/*
 * Debounced click handler that calls startOutWorkLocate on the fragment.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class ClearActionClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The timestamp is read from and written to target, not the clicked view v, and Checkable
        // targets pass on every tap.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            fragment.startOutWorkLocate()
        }
    }
}
