/*
 * Throttled click handler that reloads Wi-Fi check-in. It hands the fragment's wifiList to
 * startWifiCheckIn when a tap gets through the interval check.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import util.ClickThrottle

/**
 * 防抖点击监听器
 */
class ReloadListClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val fragment: CheckInHomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.getLastClickTime(target)

        // 可勾选的控件不受点击间隔限制
        val isCheckable = target is Checkable
        if (currentTimeMillis - lastClickTime > intervalMs || isCheckable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val tv = target as TextView
            val wifiList = fragment.wifiList
            // A null wifiList does nothing, yet the stored click time has already moved forward,
            // which blocks retaps for intervalMs.
            if (wifiList != null) {
                fragment.startWifiCheckIn(wifiList)
            }
        }
    }
}
