package util

import android.os.ParcelUuid
import java.util.UUID

/**
 * A BLE advertisement split into its AD structures (length, type, data); what the web bridge
 * reports of it is the service data.
 */
class ScanRecordUtil private constructor(private val serviceData: Map<ParcelUuid, ByteArray>) {

    /** Service data by service UUID (AD types 0x16, 0x20, 0x21). */
    fun getServiceData(): Map<ParcelUuid, ByteArray> = serviceData

    companion object {
        private val BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB")

        /** Parses [scanRecord]; a malformed tail is ignored. */
        @JvmStatic
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecordUtil {
            val data = LinkedHashMap<ParcelUuid, ByteArray>()
            val bytes = scanRecord ?: return ScanRecordUtil(data)
            var i = 0
            while (i < bytes.size) {
                val length = bytes[i].toInt() and 0xFF
                if (length == 0 || i + length >= bytes.size) break
                val type = bytes[i + 1].toInt() and 0xFF
                val body = bytes.copyOfRange(i + 2, i + 1 + length)
                val uuidSize = when (type) { 0x16 -> 2; 0x20 -> 4; 0x21 -> 16; else -> 0 }
                if (uuidSize > 0 && body.size >= uuidSize) {
                    data[ParcelUuid(uuidOf(body.copyOfRange(0, uuidSize)))] = body.copyOfRange(uuidSize, body.size)
                }
                i += length + 1
            }
            return ScanRecordUtil(data)
        }

        /** A 16-, 32- or 128-bit little-endian service UUID as a full UUID. */
        private fun uuidOf(le: ByteArray): UUID {
            if (le.size == 16) {
                var msb = 0L
                var lsb = 0L
                for (k in 0 until 8) lsb = lsb or ((le[k].toLong() and 0xFF) shl (8 * k))
                for (k in 0 until 8) msb = msb or ((le[8 + k].toLong() and 0xFF) shl (8 * k))
                return UUID(msb, lsb)
            }
            var short = 0L
            for (k in le.indices) short = short or ((le[k].toLong() and 0xFF) shl (8 * k))
            return UUID(BASE_UUID.mostSignificantBits + (short shl 32), BASE_UUID.leastSignificantBits)
        }
    }
}
