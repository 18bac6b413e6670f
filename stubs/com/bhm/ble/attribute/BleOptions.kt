// Stand-in for BleCore (com.bhm.ble; com.github.buhuiming:BleCore is not served by the registry).
// What a scan looks for and the time-outs of scan, connect and operations.
package com.bhm.ble.attribute

/**
 * Only scanMillisTimeOut is read by this BleManager stub; the name filter, log flag, connect and
 * operate time-outs and retry settings change nothing here, unlike in BleCore.
 */
class BleOptions private constructor(builder: Builder) {
    val scanDeviceName: String? = builder.scanDeviceName
    val containScanDeviceName: Boolean = builder.containScanDeviceName
    val enableLog: Boolean = builder.enableLog
    val scanMillisTimeOut: Long = builder.scanMillisTimeOut
    val connectMillisTimeOut: Long = builder.connectMillisTimeOut
    val operateMillisTimeOut: Long = builder.operateMillisTimeOut
    val connectRetryCount: Int = builder.connectRetryCount
    val connectRetryInterval: Long = builder.connectRetryInterval

    class Builder {
        internal var scanDeviceName: String? = null
        internal var containScanDeviceName = false
        internal var enableLog = false
        internal var scanMillisTimeOut = 10000L
        internal var connectMillisTimeOut = 10000L
        internal var operateMillisTimeOut = 10000L
        internal var connectRetryCount = 0
        internal var connectRetryInterval = 0L

        fun setScanDeviceName(name: String?) = apply { scanDeviceName = name }
        fun isContainScanDeviceName(contain: Boolean) = apply { containScanDeviceName = contain }
        fun setEnableLog(enable: Boolean) = apply { enableLog = enable }
        fun setScanMillisTimeOut(millis: Long) = apply { scanMillisTimeOut = millis }
        fun setConnectMillisTimeOut(millis: Long) = apply { connectMillisTimeOut = millis }
        fun setOperateMillisTimeOut(millis: Long) = apply { operateMillisTimeOut = millis }
        fun setConnectRetryCountAndInterval(count: Int, interval: Long) = apply {
            connectRetryCount = count
            connectRetryInterval = interval
        }

        fun build() = BleOptions(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
