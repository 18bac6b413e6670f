// Stand-in for BleCore (com.bhm.ble; com.github.buhuiming:BleCore is not served by the registry).
package com.bhm.ble.device

import android.bluetooth.BluetoothDevice
import android.os.Bundle

/** A BLE device seen by a scan, or named by address for a connect. */
data class BleDevice(
    val deviceInfo: BluetoothDevice?,
    val deviceName: String?,
    val deviceAddress: String?,
    val rssi: Int?,
    val timestampNanos: Long?,
    val scanRecord: ByteArray?,
    val tag: Bundle?
) {
    fun getKey(): String = deviceAddress + deviceName
}
