package utils

import protocol.FRAME_HEADER
import protocol.byte2hex
import protocol.checksum
import repository.Api

/** The Wi-Fi credentials a device gets over BLE, in the frame of protocol.DeviceProtocol. */
object WifiDataUtil {

    /** Command 02 of the set-up protocol: join a network. */
    private const val CMD_SET_WIFI = "02"

    /**
     * The hex frame that gives the device [ssid] and [password] (the password as the cloud
     * encrypted it for the device's model): payload {"ssid": ..., "password": ...}.
     */
    @JvmStatic
    fun buildWifiData(ssid: String, password: String): String {
        val json = Api.moshi.adapter(Map::class.java).toJson(mapOf("ssid" to ssid, "password" to password))
        val payload = json.toByteArray(Charsets.UTF_8)
        val frame = FRAME_HEADER + CMD_SET_WIFI + "%04x".format(payload.size) + byte2hex(payload)
        return frame + checksum(frame)
    }
}
