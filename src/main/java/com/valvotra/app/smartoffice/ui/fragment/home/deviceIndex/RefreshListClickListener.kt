/*
 * Throttled click handler that, when a tap gets through, restarts Wi-Fi check-in by passing the
 * fragment's current wifiList to startWifiCheckIn.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import util.ClickThrottle

/**
 * 防抖点击监听器
 */
class RefreshListClickListener(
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
            // With a null wifiList the tap still counts: its time is already stored, so a retap
            // within intervalMs is dropped even though nothing started.
            if (wifiList != null) {
                fragment.startWifiCheckIn(wifiList)
            }
        }
    }
}
