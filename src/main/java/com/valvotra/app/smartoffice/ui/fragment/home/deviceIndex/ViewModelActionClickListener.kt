/*
 * Debounced click handler that asks the fragment's view model to loadMaintenance for the current
 * getGroupCode value.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class ViewModelActionClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // The group code is read at tap time, so each accepted tap loads data for the group
            // that is current then.
            fragment.getCheckInViewModel().loadMaintenance(fragment.getGroupCode())
        }
    }
}
