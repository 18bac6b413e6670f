package util

/** Bytes as hex text and back (BLE data, device serial numbers). */
object HexUtil {

    /** [bytes] as lower-case hex, two digits per byte ("0a1f"); "" for null. */
    @JvmStatic
    fun byte2hex(bytes: ByteArray?): String = bytes?.joinToString("") { "%02x".format(it) } ?: ""

    @JvmStatic fun bytesToHexString(bytes: ByteArray?): String = byte2hex(bytes)
    @JvmStatic fun toHexString(bytes: ByteArray?): String = byte2hex(bytes)

    /** Hex text (spaces ignored, either case) as bytes; a trailing odd digit is ignored. */
    @JvmStatic
    fun hex2byte(hex: String?): ByteArray {
        val clean = hex.orEmpty().replace(" ", "")
        return ByteArray(clean.length / 2) { i -> clean.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }

    @JvmStatic fun hexStringToBytes(hex: String?): ByteArray = hex2byte(hex)
    @JvmStatic fun toBytes(hex: String?): ByteArray = hex2byte(hex)
    @JvmStatic fun stringToBytes(hex: String?): ByteArray = hex2byte(hex)

    /** Hex digits as a number ("0001f4" -> 500). */
    @JvmStatic
    fun parseHex(hex: String): Long = hex.trim().toLong(16)
}
