/*
 * Click listener that opens the add-device screen from the main fragment, dropping repeat taps
 * that fall inside the interval.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.R
import util.lastClickTime
import util.navigateById
import util.setLastClickTime

/**
 * 跳转添加设备页
 */
internal class AddDeviceClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: EmptyHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val last = target.lastClickTime()
        // With a 500 ms interval, a tap 300 ms after the last accepted tap is dropped and a tap at
        // 600 ms is accepted; Checkable targets skip the throttle.
        if (now - last > intervalMillis || target is Checkable) {
            target.setLastClickTime(now)
            fragment.navigateById(R.id.action_mainFragment_to_addDeviceFragment)
        }
    }
}
