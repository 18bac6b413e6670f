package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import android.net.Uri
import config.ApiConfig
import util.NavigationHelper

class OpenLocationPageAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        // Longitude, latitude, address and POI name are joined into the query in that order,
        // with address and POI name percent-encoded.
        NavigationHelper.navigate(fragment,MainFragmentDirections.toWeb(
            ApiConfig.instance.baseUrl()
                    + "checkin2/app/location.html?longitude=" + fragment.longitude + "&latitude=" + fragment.latitude + "&address=" + Uri.encode(fragment.address) + "&name=" + Uri.encode(fragment.poiName),
            fragment.getDeviceModel(),
            fragment.getCheckInSn(),
            fragment.getDeviceName())
        )
    }
}
