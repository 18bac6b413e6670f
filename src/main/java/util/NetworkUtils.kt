package util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's network: connection type, Wi-Fi (SSID, router BSSID, scan), addresses. */
object NetworkUtils {

    /** Connection types as reported to web pages ([message]). */
    enum class NetworkType(val message: String) {
        NETWORK_WIFI("wifi"),
        NETWORK_5G("5g"),
        NETWORK_4G("4g"),
        NETWORK_3G("3g"),
        NETWORK_2G("2g"),
        NETWORK_UNKNOWN("unknown"),
        NETWORK_NO("none")
    }

    private fun wifi(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun connectivity(context: Context) =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The type of the active connection; NETWORK_NO when offline. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        val cm = connectivity(context)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NETWORK_NO
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType(context)
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    @SuppressLint("MissingPermission")
    private fun cellularType(context: Context): NetworkType = try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        when (tm.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A -> NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA -> NetworkType.NETWORK_2G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    } catch (e: SecurityException) {
        NetworkType.NETWORK_UNKNOWN
    }

    /** True when a connection with internet capability is active. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkState(context: Context): Boolean {
        val cm = connectivity(context)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean = wifi(context).isWifiEnabled

    @JvmStatic
    fun isEnabled(context: Context): Boolean = isWifiEnabled(context)

    /** SSID of the connected Wi-Fi without quotes; "" when not connected or unknown. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getWifiSsid(context: Context): String {
        val ssid = wifi(context).connectionInfo?.ssid ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }

    @JvmStatic
    fun ssid(context: Context): String = getWifiSsid(context)

    /** BSSID (the router's MAC) of the connected Wi-Fi; "" when not connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getWifiBssid(context: Context): String {
        val bssid = wifi(context).connectionInfo?.bssid ?: return ""
        return if (bssid == "02:00:00:00:00:00") "" else bssid
    }

    @JvmStatic
    fun getWifiMac(context: Context): String = getWifiBssid(context)

    /** The last Wi-Fi scan's results. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun scanResults(context: Context): List<ScanResult> = wifi(context).scanResults ?: emptyList()

    /** Signal strength [rssi] (dBm) as a level 0 (weak) to 4 (strong). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun signalLevel(rssi: Int): Int = WifiManager.calculateSignalLevel(rssi, 5)

    /** The device's IPv4 address on its active interface; "" when none. */
    @JvmStatic
    fun getIpAddress(context: Context): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The device's Wi-Fi MAC address (wlan0) as "aa:bb:..."; "" when the system hides it. */
    @JvmStatic
    fun getMacAddress(context: Context): String = try {
        val wlan = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .firstOrNull { it.name.equals("wlan0", true) }
        wlan?.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The Wi-Fi router's (DHCP gateway) IPv4 address as "a.b.c.d"; "" when not on Wi-Fi. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getGatewayAddress(context: Context): String {
        val gateway = wifi(context).dhcpInfo?.gateway ?: 0
        if (gateway == 0) return ""
        return (0..3).joinToString(".") { ((gateway shr (it * 8)) and 0xFF).toString() }
    }
}
