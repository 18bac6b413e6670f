// Stand-in for BleCore (com.bhm.ble; com.github.buhuiming:BleCore is not served by the registry).
// The callback builders that BleManager's operations take as "Callback.() -> Unit".
package com.bhm.ble.callback

import android.bluetooth.BluetoothGatt
import com.bhm.ble.data.BleConnectFailType
import com.bhm.ble.data.BleScanFailType
import com.bhm.ble.device.BleDevice

class BleScanCallback {
    internal var scanStart: (() -> Unit)? = null
    internal var leScan: ((BleDevice, Int) -> Unit)? = null
    internal var scanComplete: ((List<BleDevice>, List<BleDevice>) -> Unit)? = null
    internal var scanFail: ((BleScanFailType) -> Unit)? = null

    fun onScanStart(value: () -> Unit) { scanStart = value }
    fun onLeScan(value: (bleDevice: BleDevice, currentScanCount: Int) -> Unit) { leScan = value }
    fun onScanComplete(value: (bleDeviceList: List<BleDevice>, bleDeviceDuplicateRemovalList: List<BleDevice>) -> Unit) { scanComplete = value }
    fun onScanFail(value: (scanFailType: BleScanFailType) -> Unit) { scanFail = value }
}

class BleConnectCallback {
    internal var connectStart: (() -> Unit)? = null
    internal var connectFail: ((BleDevice, BleConnectFailType) -> Unit)? = null
    internal var connectSuccess: ((BleDevice, BluetoothGatt?) -> Unit)? = null
    internal var disConnected: ((Boolean, BleDevice, BluetoothGatt?, Int) -> Unit)? = null

    fun onConnectStart(value: () -> Unit) { connectStart = value }
    fun onConnectFail(value: (bleDevice: BleDevice, connectFailType: BleConnectFailType) -> Unit) { connectFail = value }
    fun onConnectSuccess(value: (bleDevice: BleDevice, gatt: BluetoothGatt?) -> Unit) { connectSuccess = value }
    fun onDisConnected(value: (isActiveDisConnected: Boolean, bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) -> Unit) { disConnected = value }
}

class BleNotifyCallback {
    internal var notifySuccess: ((BleDevice) -> Unit)? = null
    internal var notifyFail: ((BleDevice, Throwable) -> Unit)? = null
    internal var characteristicChanged: ((BleDevice, ByteArray) -> Unit)? = null

    fun onNotifySuccess(value: (bleDevice: BleDevice) -> Unit) { notifySuccess = value }
    fun onNotifyFail(value: (bleDevice: BleDevice, throwable: Throwable) -> Unit) { notifyFail = value }
    fun onCharacteristicChanged(value: (bleDevice: BleDevice, data: ByteArray) -> Unit) { characteristicChanged = value }
}

class BleReadCallback {
    internal var readSuccess: ((BleDevice, ByteArray) -> Unit)? = null
    internal var readFail: ((BleDevice, Throwable) -> Unit)? = null

    fun onReadSuccess(value: (bleDevice: BleDevice, data: ByteArray) -> Unit) { readSuccess = value }
    fun onReadFail(value: (bleDevice: BleDevice, throwable: Throwable) -> Unit) { readFail = value }
}

class BleWriteCallback {
    internal var writeSuccess: ((BleDevice, Int, Int, ByteArray) -> Unit)? = null
    internal var writeFail: ((BleDevice, Int, Int, Throwable) -> Unit)? = null

    fun onWriteSuccess(value: (bleDevice: BleDevice, currentPackage: Int, totalPackage: Int, justWrite: ByteArray) -> Unit) { writeSuccess = value }
    fun onWriteFail(value: (bleDevice: BleDevice, currentPackage: Int, totalPackage: Int, throwable: Throwable) -> Unit) { writeFail = value }
}
