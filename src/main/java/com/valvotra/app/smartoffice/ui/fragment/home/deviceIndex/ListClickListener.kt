package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class ListClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // When getWifiList returns null nothing happens; otherwise the Wi-Fi check runs again on
            // the fragment's own list.
            fragment.getWifiList()?.let { fragment.startWifiCheckIn(it) }
        }
    }
}
