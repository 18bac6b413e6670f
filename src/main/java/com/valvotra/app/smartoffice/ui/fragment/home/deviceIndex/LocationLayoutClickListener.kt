/*
 * Debounced click handler that opens device settings for getDeviceModel and getCheckInSn, but only
 * when isSu or isAdmin is set.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import ext.lastClickTime
import ext.navigateTo

internal class LocationLayoutClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // The timestamp is recorded before the role check, so a tap by any other user does
            // nothing yet still starts a new interval.
            if (fragment.isSu || fragment.isAdmin) {
                fragment.navigateTo(
                    MainFragmentDirections.toDeviceSetting(
                        fragment.getDeviceModel(),
                        fragment.getCheckInSn()
                    )
                )
            }
        }
    }
}
