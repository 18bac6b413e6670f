package com.valvotra.app.smartoffice.access.ibeacon

import java.nio.ByteBuffer
import java.util.UUID

/** One iBeacon: proximity UUID, major and minor identify it. */
data class Beacon(val uuid: UUID, val major: Int, val minor: Int) {

    class Builder {
        private var uuid: UUID = UUID(0L, 0L)
        private var major = 0
        private var minor = 0

        fun setUuid(uuid: UUID) = apply { this.uuid = uuid }
        fun setMajor(major: Int) = apply { this.major = major }
        fun setMinor(minor: Int) = apply { this.minor = minor }
        fun build() = Beacon(uuid, major, minor)
    }

    companion object {
        private const val APPLE_COMPANY_ID = 0x004C

        @JvmStatic
        fun builder() = Builder()

        /**
         * The beacon an advertisement announces: Apple manufacturer data of type 0x02, length 0x15
         * (UUID 16 bytes, major 2, minor 2, measured power 1); null for any other advertisement.
         */
        @JvmStatic
        fun fromManufacturerData(companyId: Int, data: ByteArray?): Beacon? {
            if (companyId != APPLE_COMPANY_ID || data == null || data.size < 23) return null
            if (data[0].toInt() != 0x02 || data[1].toInt() != 0x15) return null
            val buffer = ByteBuffer.wrap(data, 2, 20)
            val uuid = UUID(buffer.long, buffer.long)
            val major = buffer.short.toInt() and 0xFFFF
            val minor = buffer.short.toInt() and 0xFFFF
            return Beacon(uuid, major, minor)
        }
    }
}
