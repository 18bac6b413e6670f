package b8

import android.content.Context

/** One fix for the check-in home screen: [startLocate] reports to a [LocationListener]. */
class LocationManager2(context: Context) : helper.LocationManager(context) {

    interface LocationListener {
        fun onFailure()
        fun onSuccess(lat: Double, lng: Double, poiName: String, address: String, province: String, city: String)
    }

    fun startLocate(listener: LocationListener) = locateOnce(
        { listener.onSuccess(it.latitude, it.longitude, it.placeName(), it.address.orEmpty(), it.province.orEmpty(), it.city.orEmpty()) },
        { listener.onFailure() }
    )
}
