package com.valvotra.app.smartoffice.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale

/** [dp] in pixels of this view's screen. */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** [dp] in pixels of this device's screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** True when GPS or network location is switched on. */
fun Context.isLocationEnable2(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
        isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

/** The drawable [iconRes] drawn into a bitmap of its own size. */
fun Context.getBitmap(@DrawableRes iconRes: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, iconRes)
        ?: throw IllegalArgumentException("no drawable $iconRes")
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}

/** The device language tag, e.g. "zh-CN". */
fun Context.getDeviceLanguage(): String = Locale.getDefault().toLanguageTag()

/** The platform name reported to web pages. */
fun Context.getPlatform(): String = "android"

/** True when Wi-Fi is switched on. */
fun Context.isWifiEnabled(): Boolean =
    (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
