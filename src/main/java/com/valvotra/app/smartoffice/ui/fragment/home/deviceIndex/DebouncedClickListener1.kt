/*
 * Throttles clicks and then calls the fragment's openDeviceList. The time it checks and stores
 * belongs to target, not to the clicked view v.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import util.ClickThrottle

class DebouncedClickListener1(
    private val target: View,
    private val interval: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime -
            ClickThrottle.getLastClickTime(target) > interval
            || target is Checkable
        ) {
            // The time is stamped before openDeviceList runs, so a repeat click fired during that
            // call counts as too soon.
            ClickThrottle.setLastClickTime(target, currentTime)
            target as TextView
            fragment.openDeviceList()
        }
    }
}
