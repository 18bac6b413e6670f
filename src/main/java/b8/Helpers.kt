package b8

import prefs.PrefDelegate

/** The check-in rule point ([centerLng], [centerLat]) covers the user at ([lng], [lat]). */
fun isInCheckInRange(centerLng: Double, centerLat: Double, lng: Double, lat: Double, rangeMeters: Number): Boolean =
    util.isInRange(centerLng, centerLat, lng, lat, rangeMeters)

/** The stored "home help" switch (key = snake_case of the property name). */
fun isOpenHomeHelp(default: Boolean) = PrefDelegate(default)

/** The 1-digit arithmetic question of the login check: [first, operator, second, answer]. */
object CaptchaGenerator {
    /** Operator codes: 1 +, 2 -, 3 x. */
    @JvmStatic
    fun generate(): List<Int> = com.valvotra.app.uikit.utils.ArithmeticProblemGenerator.createProblem()
}

/** Distance to a BLE beacon from its signal strength. */
object DistanceCalculator {
    /** Metres estimated from [rssi] (dBm), with -59 dBm at 1 m and a path-loss exponent of 2. */
    @JvmStatic
    fun calculateDistance(rssi: Int): Double = Math.pow(10.0, (-59 - rssi) / 20.0)
}

/** Fingerprint login checks; see util.FingerprintUtils. */
object BiometricHelper {
    @JvmStatic
    fun isFingerprintAvailable(context: android.content.Context): Boolean =
        util.FingerprintUtils.isFingerprintAvailable(context)
}

/** Opens the pending device-app link; see util.AppDialogs. */
object DeviceAppNavigator {
    @JvmStatic
    fun openApp(fragment: androidx.fragment.app.Fragment, model: String?, sn: String?, deviceName: String?) =
        util.AppDialogs.show(fragment, model, sn, deviceName)
}
