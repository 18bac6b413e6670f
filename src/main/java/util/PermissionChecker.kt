package util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationManagerCompat

/** Connectivity and notification state for the HTTP layer and the web bridge. */
object PermissionChecker {

    /** Connection types reported to web pages. */
    enum class NetworkType(val value: String) { WIFI("wifi"), MOBILE("mobile"), NONE("none"), UNKNOWN("unknown") }

    /** True when a connection with internet capability is active. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The active connection's type. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkType(): NetworkType {
        val cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.UNKNOWN
        }
    }

    /** True when the app may post notifications. */
    @JvmStatic
    fun isEnabled(): Boolean = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()
}
