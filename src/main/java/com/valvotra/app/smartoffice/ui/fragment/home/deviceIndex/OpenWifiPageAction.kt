/*
 * Action that opens the wifi page in the web view, passing getDeviceModel, getCheckInSn and
 * getDeviceName, read at each invoke.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import util.navigateTo

internal class OpenWifiPageAction(
    private val fragment: CheckInHomeFragment
) : () -> Unit {
    override fun invoke() {
        // The path is concatenated directly, so baseUrl() needs a trailing slash.
        fragment.navigateTo(
            MainFragmentDirections.toWebView(
                url = ApiConfig.baseUrl() + "checkin2/app/wifi.html",
                model = fragment.getDeviceModel(),
                sn = fragment.getCheckInSn(),
                deviceName = fragment.getDeviceName()
            )
        )
    }
}
