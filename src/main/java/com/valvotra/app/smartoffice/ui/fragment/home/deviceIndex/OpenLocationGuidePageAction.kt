/*
 * Action, with no debounce of its own, that opens the location guide in the web view.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.navigateTo

internal class OpenLocationGuidePageAction(
    private val fragment: CheckInHomeFragment
) : () -> Unit {
    override fun invoke() {
        // The URL is hard-coded and absolute, independent of ApiConfig.baseUrl(), and the device
        // values are read at each invoke.
        fragment.navigateTo(
            MainFragmentDirections.toWebView(
                url = "https://v2-eapp.workspace.example/checkin2/app/locationGuide.html?location=app",
                model = fragment.getDeviceModel(),
                sn = fragment.getCheckInSn(),
                deviceName = fragment.getDeviceName()
            )
        )
    }
}
