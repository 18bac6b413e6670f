package util

import android.os.Build

/** The phone as reported to web pages and the check-in server. */
object DeviceInfo {
    @JvmStatic fun getBrand(): String = Build.BRAND.orEmpty()
    @JvmStatic fun getModel(): String = Build.MODEL.orEmpty()
    /** "Android 14" style system name. */
    @JvmStatic fun getSystem(): String = "Android ${Build.VERSION.RELEASE}"
    /** Brand and model, e.g. "Xiaomi 2201123C". */
    @JvmStatic fun phoneModel(): String = "${Build.BRAND} ${Build.MODEL}".trim()
}
