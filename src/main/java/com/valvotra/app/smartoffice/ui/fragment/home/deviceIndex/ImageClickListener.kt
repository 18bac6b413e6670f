/*
 * Opens the switch-device screen on an image tap, passing the fragment's snOf, groupId and
 * currentDevice. Repeat taps within intervalMillis are dropped, using the per-view time that
 * ClickThrottle keeps.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.ClickThrottle
import util.NavigationHelper

class ImageClickListener(
    private val target: View, private val intervalMillis: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // The check is strict: with intervalMillis 500 and a stored time of 1000, a tap at 1500 is
        // dropped and one at 1501 passes. Checkable targets always pass.
        if (currentTime - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTime)
            val realtimeView = target as ImageView
            NavigationHelper.navigate(
                fragment, MainFragmentDirections.toSwitchDevice(
                    fragment.snOf,
                    fragment.groupId,
                    fragment.currentDevice
                )
            )
        }
    }
}
