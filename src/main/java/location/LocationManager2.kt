package location

import android.content.Context

/** One fix for choosing an organisation's place: [startLocation] reports to a [LocationListener]. */
class LocationManager2(context: Context) : helper.LocationManager(context) {

    interface LocationListener {
        fun onLocationSelected(lat: Double, lng: Double, poiName: String, address: String, province: String, city: String)

        /** No fix could be had. */
        fun onLocationCancel()
    }

    fun startLocation(listener: LocationListener) = locateOnce(
        { listener.onLocationSelected(it.latitude, it.longitude, it.placeName(), it.address.orEmpty(), it.province.orEmpty(), it.city.orEmpty()) },
        { listener.onLocationCancel() }
    )
}
