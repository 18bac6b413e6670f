/*
 * Navigates to the web location page built from the fragment's longitude, latitude, address and
 * poiName, with the last two percent-encoded by Uri.encode. It also passes the device model,
 * getCheckInSn value and device name.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import android.net.Uri
import config.ApiConfig
import util.NavigationHelper

class OpenLocationPageIfReadyAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            // Nothing happens while outWorkInfo is null. The URL itself is built from the separate
            // location fields, not from outWorkInfo.
            if (outWorkInfo != null) {
                NavigationHelper.navigate(fragment,MainFragmentDirections.toWeb(
                            ApiConfig.instance.baseUrl()
                                    + "checkin2/app/location.html?longitude=" + longitude + "&latitude=" + latitude + "&address=" + Uri.encode(address) + "&name=" + Uri.encode(poiName),
                            getDeviceModel(),
                            getCheckInSn(),
                            getDeviceName())
                )
            }
        }
    }
}
