/*
 * Debounced click handler that navigates to the check-in detail screen with the values of
 * getCheckInSn, getGroupId and getBoundDevice.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import ext.lastClickTime
import ext.navigateTo

internal class ImageNavigationClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // The arguments are read when the tap is accepted, not when the listener is built, so
            // they reflect the fragment's state at that moment.
            fragment.navigateTo(MainFragmentDirections.toCheckInDetail(
                fragment.getCheckInSn(),
                fragment.getGroupId(),
                fragment.getBoundDevice()
            ))
        }
    }
}
