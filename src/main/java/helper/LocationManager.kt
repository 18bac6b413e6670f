package helper

import android.content.Context
import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * The device position through the AMap location client: a single fix with its address
 * ([startLocation] with a listener) or continuous fixes ([startLocation] with a callback, for the
 * map's location dot). Call [stopLocation] / [destroy] when the screen goes away.
 */
open class LocationManager(context: Context) {

    /** A fix with its address parts, or a failure (no permission, location off, no fix). */
    interface OnLocationListener {
        fun onLocationSuccess(lat: Double, lng: Double, poiName: String, address: String, province: String, city: String)
        fun onLocationFailed()
    }

    private val client = AMapLocationClient(context.applicationContext)

    /** One fix, with its address, handed to [onFix]; [onFail] when there is none. */
    protected fun locateOnce(onFix: (AMapLocation) -> Unit, onFail: () -> Unit) {
        client.stopLocation()
        client.setLocationOption(
            AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true)
                .setNeedAddress(true)
        )
        client.setLocationListener { location ->
            client.stopLocation()
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) onFix(location) else onFail()
        }
        client.startLocation()
    }

    /** One fix reported to [listener]. */
    fun startLocation(listener: OnLocationListener) = locateOnce(
        { listener.onLocationSuccess(it.latitude, it.longitude, it.placeName(), it.address.orEmpty(), it.province.orEmpty(), it.city.orEmpty()) },
        { listener.onLocationFailed() }
    )

    /** Every fix (about every 2 s) handed to [onLocation] until [stopLocation]. */
    fun startLocation(onLocation: (Location) -> Unit) {
        client.stopLocation()
        client.setLocationOption(
            AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(false)
                .setInterval(2000)
        )
        client.setLocationListener { location ->
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) onLocation(location)
        }
        client.startLocation()
    }

    fun stopLocation() = client.stopLocation()

    fun stop() = client.stopLocation()

    fun destroy() {
        client.stopLocation()
        client.onDestroy()
    }

    /** The most precise place name the fix has: district and address, else the city. */
    protected fun AMapLocation.placeName(): String =
        address?.takeIf { it.isNotBlank() } ?: listOfNotNull(city, district).joinToString(" ")
}

/** The location helper under the name the web page screen uses. */
typealias LocationHelper = LocationManager

/** One fix for the Bgy home screen: [requestLocation] reports to a [LocationListener]. */
class LocationManager2(context: Context) : LocationManager(context) {

    interface LocationListener {
        fun onLocationSuccess(lat: Double, lng: Double, poiName: String, address: String, province: String, city: String)
        fun onLocationFailed()
    }

    fun requestLocation(listener: LocationListener) = locateOnce(
        { listener.onLocationSuccess(it.latitude, it.longitude, it.placeName(), it.address.orEmpty(), it.province.orEmpty(), it.city.orEmpty()) },
        { listener.onLocationFailed() }
    )
}
