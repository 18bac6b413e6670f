package protocol

import com.squareup.moshi.JsonDataException
import repository.Api
import util.HexUtil
import java.io.IOException

/**
 * The frames a device speaks over BLE while it is found and set up, as hex text:
 * header "40444cfa", command (1 byte), payload length (2 bytes, big-endian), the payload (JSON),
 * then a checksum byte, the low byte of the sum of all bytes before it. The handshake is command
 * 01 with no payload: "40444cfa010000" + checksum("40444cfa010000").
 */
const val FRAME_HEADER = "40444cfa"

fun byte2hex(bytes: ByteArray?): String = HexUtil.byte2hex(bytes)

fun hex2byte(hex: String?): ByteArray = HexUtil.hex2byte(hex)

/** The checksum byte of [hex], as two hex digits: the sum of its bytes, modulo 256. */
fun checksum(hex: String): String = "%02x".format(hex2byte(hex).sumOf { it.toInt() and 0xff } and 0xff)

/**
 * The payload of the first whole frame in [hex] as text, or null while the frame is not complete
 * yet (a reply comes in several notifications) or does not check out.
 */
fun framePayload(hex: String?): String? {
    val text = hex.orEmpty().lowercase()
    val start = text.indexOf(FRAME_HEADER)
    if (start < 0 || text.length < start + 14) return null
    val length = text.substring(start + 10, start + 14).toInt(16)
    val end = start + 14 + length * 2
    if (text.length < end + 2) return null
    if (checksum(text.substring(start, end)) != text.substring(end, end + 2)) return null
    return String(hex2byte(text.substring(start + 14, end)), Charsets.UTF_8)
}

/** What a device tells about itself in answer to the handshake. */
data class DeviceInfoModel(val loadContent: LoadContent) {
    data class LoadContent(val deviceId: String, val deviceModel: String)
}

/** Reads a device's answer frame to the handshake; null while it is incomplete or unreadable. */
fun parseDeviceInfo(hex: String?): DeviceInfoModel? = parseFrame(hex, DeviceInfoModel::class.java)

/** The JSON payload of the frame in [hex] read as [type]; null while it is incomplete or unreadable. */
fun <T> parseFrame(hex: String?, type: Class<T>): T? {
    val payload = framePayload(hex) ?: return null
    return try {
        Api.moshi.adapter(type).fromJson(payload)
    } catch (e: JsonDataException) {
        null
    } catch (e: IOException) {
        null
    }
}
