package utils

import com.valvotra.app.smartoffice.data.bean.UDPModel
import protocol.parseFrame

/**
 * Reads the status a device reports while it joins the network (over BLE notifications, in the
 * frame of protocol.DeviceProtocol): {"loadContent": {"deviceStatus": n, "errMsg": {"errorCode": n}}}.
 */
object UdpParser {

    /** The status in [hex], or null while the frame is incomplete or unreadable. */
    @JvmStatic
    fun parse(hex: String?): UDPModel? = parseFrame(hex, UDPModel::class.java)?.takeIf { it.loadContent != null }
}
