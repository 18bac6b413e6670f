/*
 * Debounced click handler that navigates to the web view with the count page URL and the values of
 * getDeviceModel, getCheckInSn and getDeviceName, read when the tap is accepted.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import ext.lastClickTime
import ext.navigateTo

internal class CountPageClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: CheckInHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // The path is appended with no separator, so the URL is well formed only if
            // ApiConfig.baseUrl() ends with a slash.
            fragment.navigateTo(
                MainFragmentDirections.toWebView(
                    url = ApiConfig.baseUrl() + "checkin2/app/count.html",
                    deviceModel = fragment.getDeviceModel(),
                    sn = fragment.getCheckInSn(),
                    deviceName = fragment.getDeviceName()
                )
            )
        }
    }
}
