package repository

import android.content.Context
import android.net.wifi.WifiManager
import app.api.DeviceApi
import com.squareup.moshi.Types
import com.valvotra.app.http.AppContext
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeviceStatusInfo
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo

/**
 * Putting a printer on Wi-Fi through its own hotspot: the phone is on the printer's network, and
 * the printer answers at that network's gateway (POST /wifi/list, POST /wifi/setting).
 */
class PrinterRepository2 {

    /** The printer's address: the setting [config.PrinterConfig], else the gateway of the Wi-Fi network the phone is on. */
    private fun printerHost(): String {
        config.PrinterConfig.address()?.let { return it }
        val wifi = AppContext.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        val gateway = wifi.dhcpInfo?.gateway ?: 0
        if (gateway == 0) throw java.io.IOException("not connected to the printer's Wi-Fi")
        return "${gateway and 0xff}.${gateway shr 8 and 0xff}.${gateway shr 16 and 0xff}.${gateway shr 24 and 0xff}"
    }

    suspend fun getDeviceStatus(sn: String): BaseApiResponse<DeviceStatusInfo> = Api.of<DeviceApi>().deviceStatus(sn).await()

    /** The networks the printer sees. */
    suspend fun getPrinterWifiList(): BaseApiResponse<List<PrinterWifiInfo>> = Api.postJson(
        "http://${printerHost()}/wifi/list", emptyMap(),
        Types.newParameterizedType(
            BaseApiResponse::class.java,
            Types.newParameterizedType(List::class.java, PrinterWifiInfo::class.java)
        )
    )

    /** Gives the printer a network: {ssid, authenc, key}. */
    suspend fun sendParams(params: Map<String, Any?>): BaseApiResponse<Any> = Api.postJson(
        "http://${printerHost()}/wifi/setting", params,
        Types.newParameterizedType(BaseApiResponse::class.java, Any::class.java)
    )
}
