package repository

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.CheckDeviceAvailableResult
import com.valvotra.app.smartoffice.data.bean.DeviceStatusInfo
import com.valvotra.app.smartoffice.data.bean.UDPModel
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/** UDP port on which a device being set up answers the status query on the local network. */
const val DEVICE_UDP_PORT = 48899

/** Checks a BLE device with the cloud, follows it onto the network, and asks it its status. */
class BluetoothConnectRepository {

    private val device get() = Api.of<DeviceApi>()

    suspend fun checkDeviceAvailable(model: String, sn: String, crc: String): BaseApiResponse<CheckDeviceAvailableResult> =
        device.checkAvailable(model, sn, crc).await()

    suspend fun queryDeviceStatus(sn: String): BaseApiResponse<DeviceStatusInfo> = device.deviceStatus(sn).await()

    /**
     * Broadcasts "<model>:<sn>" on the local network and reads the device's answer: byte 0 its
     * status, byte 1 its error code. Null when no device answers within 3 seconds.
     */
    fun searchDeviceUdp(model: String, sn: String): UDPModel? {
        DatagramSocket().use { socket ->
            socket.broadcast = true
            socket.soTimeout = 3000
            val query = "$model:$sn".toByteArray()
            socket.send(DatagramPacket(query, query.size, InetAddress.getByName("255.255.255.255"), DEVICE_UDP_PORT))
            val buffer = ByteArray(64)
            val answer = DatagramPacket(buffer, buffer.size)
            return try {
                socket.receive(answer)
                if (answer.length < 1) null else UDPModel(
                    UDPModel.LoadContent(
                        deviceStatus = buffer[0],
                        errMsg = if (answer.length > 1) UDPModel.ErrMsg(buffer[1]) else null
                    )
                )
            } catch (e: SocketTimeoutException) {
                null
            }
        }
    }
}
