package repository

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** The Wi-Fi credentials a device gets over BLE, encrypted for its model by the cloud. */
class WifiRepository {

    /** [wifi] is "ssid" plus the password as the set-up screen joins them; answers the payload to write. */
    suspend fun connectWifi(model: String, wifi: String): BaseApiResponse<String> =
        Api.of<DeviceApi>().encryptWifi(model, wifi).await()
}
