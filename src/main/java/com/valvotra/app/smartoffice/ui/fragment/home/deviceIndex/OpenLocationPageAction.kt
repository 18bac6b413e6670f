package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import util.NavigationHelper

class OpenLocationPageAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        // Longitude, latitude, address and POI name are joined into the query as-is, in that
        // order.
        NavigationHelper.navigate(fragment,MainFragmentDirections.toWeb(
            ApiConfig.instance.baseUrl()
                    + "checkin2/app/location.html?longitude=" + fragment.longitude + "&latitude=" + fragment.latitude + "&address=" + fragment.address + "&name=" + fragment.poiName,
            fragment.getDeviceModel(),
            fragment.getCheckInSn(),
            fragment.getDeviceName())
        )
    }
}
