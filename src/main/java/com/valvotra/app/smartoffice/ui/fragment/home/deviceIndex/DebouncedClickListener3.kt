/*
 * Opens the device list through the fragment, but drops clicks on target that arrive within
 * interval ms of the last accepted one, unless target is Checkable.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import util.ClickThrottle

class DebouncedClickListener3(
    private val target: View,
    private val interval: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With interval 300 and a last stamp of 2000, a click at 2250 gives 250, which is not
        // above 300, so nothing happens.
        if (currentTime -
            ClickThrottle.getLastClickTime(target) > interval
            || target is Checkable
        ) {
            ClickThrottle.setLastClickTime(target, currentTime)
            target as TextView
            fragment.openDeviceList()
        }
    }
}
