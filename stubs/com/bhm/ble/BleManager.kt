// Stand-in for BleCore (com.bhm.ble.BleManager; com.github.buhuiming:BleCore is not served by the
// registry). Support and switch state come from Android's PackageManager and BluetoothAdapter. The
// BLE radio is not driven: a scan finds no devices (it completes empty when its time-out is up or
// on stopScan), and connect, notify, read and write fail as for a device out of reach. Callbacks
// come on the main looper.
package com.bhm.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.bhm.ble.attribute.BleOptions
import com.bhm.ble.callback.BleConnectCallback
import com.bhm.ble.callback.BleNotifyCallback
import com.bhm.ble.callback.BleReadCallback
import com.bhm.ble.callback.BleScanCallback
import com.bhm.ble.callback.BleWriteCallback
import com.bhm.ble.data.BleConnectFailType
import com.bhm.ble.data.BleDescriptorGetType
import com.bhm.ble.data.BleScanFailType
import com.bhm.ble.device.BleDevice

/**
 * No connection is ever made here, so isConnected always gives false and disConnect and
 * disConnectAll do nothing, whereas BleCore closes the device's open connection.
 */
class BleManager private constructor() {

    private val main = Handler(Looper.getMainLooper())
    private var context: Application? = null
    private var options: BleOptions = BleOptions.Builder().build()
    private var scanCallback: BleScanCallback? = null
    private val scanTimeout = Runnable { stopScan() }

    fun init(context: Application, option: BleOptions? = null) {
        this.context = context
        option?.let { options = it }
    }

    fun getOptions(): BleOptions = options

    private fun adapter(): BluetoothAdapter? {
        val bm = context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return bm?.adapter ?: BluetoothAdapter.getDefaultAdapter()
    }

    fun isBleSupport(): Boolean =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == true

    fun isBleEnable(): Boolean = adapter()?.isEnabled == true

    fun isScanning(): Boolean = scanCallback != null

    fun startScan(bleScanCallback: BleScanCallback.() -> Unit) {
        val callback = BleScanCallback().apply(bleScanCallback)
        val fail = when {
            !isBleSupport() -> BleScanFailType.UnSupportBle
            !isBleEnable() -> BleScanFailType.BleDisable
            isScanning() -> BleScanFailType.AlReadyScanning
            else -> null
        }
        if (fail != null) {
            main.post { callback.scanFail?.invoke(fail) }
            return
        }
        scanCallback = callback
        main.post { callback.scanStart?.invoke() }
        if (options.scanMillisTimeOut > 0) main.postDelayed(scanTimeout, options.scanMillisTimeOut)
    }

    /** Ends the scan; its onScanComplete gets the devices found (none). */
    fun stopScan() {
        main.removeCallbacks(scanTimeout)
        val callback = scanCallback ?: return
        scanCallback = null
        main.post { callback.scanComplete?.invoke(emptyList(), emptyList()) }
    }

    fun connect(bleDevice: BleDevice, bleConnectCallback: BleConnectCallback.() -> Unit) {
        val callback = BleConnectCallback().apply(bleConnectCallback)
        main.post {
            callback.connectStart?.invoke()
            val type = when {
                !isBleSupport() -> BleConnectFailType.UnSupportBle
                !isBleEnable() -> BleConnectFailType.BleDisable
                else -> BleConnectFailType.ConnectTimeOut
            }
            callback.connectFail?.invoke(bleDevice, type)
        }
    }

    fun connect(address: String, bleConnectCallback: BleConnectCallback.() -> Unit) =
        connect(BleDevice(null, null, address, null, null, null, null), bleConnectCallback)

    private fun notConnected(device: BleDevice) =
        IllegalStateException("device ${device.deviceAddress} is not connected")

    fun notify(
        bleDevice: BleDevice, serviceUUID: String, notifyUUID: String,
        bleDescriptorGetType: BleDescriptorGetType = BleDescriptorGetType.Default,
        bleNotifyCallback: BleNotifyCallback.() -> Unit
    ) {
        val callback = BleNotifyCallback().apply(bleNotifyCallback)
        main.post { callback.notifyFail?.invoke(bleDevice, notConnected(bleDevice)) }
    }

    fun stopNotify(
        bleDevice: BleDevice, serviceUUID: String, notifyUUID: String,
        bleDescriptorGetType: BleDescriptorGetType = BleDescriptorGetType.Default
    ): Boolean = false

    fun readData(bleDevice: BleDevice, serviceUUID: String, readUUID: String, bleReadCallback: BleReadCallback.() -> Unit) {
        val callback = BleReadCallback().apply(bleReadCallback)
        main.post { callback.readFail?.invoke(bleDevice, notConnected(bleDevice)) }
    }

    fun writeData(
        bleDevice: BleDevice, serviceUUID: String, writeUUID: String, data: ByteArray,
        bleWriteCallback: BleWriteCallback.() -> Unit
    ) = writeData(bleDevice, serviceUUID, writeUUID, SparseArray<ByteArray>().apply { put(0, data) }, bleWriteCallback)

    fun writeData(
        bleDevice: BleDevice, serviceUUID: String, writeUUID: String, dataArray: SparseArray<ByteArray>,
        bleWriteCallback: BleWriteCallback.() -> Unit
    ) {
        val callback = BleWriteCallback().apply(bleWriteCallback)
        main.post { callback.writeFail?.invoke(bleDevice, 0, dataArray.size(), notConnected(bleDevice)) }
    }

    fun isConnected(bleDevice: BleDevice?): Boolean = false

    fun disConnect(bleDevice: BleDevice) {}

    fun disConnectAll() {}

    /** Stops the scan and drops every connection. */
    fun closeAll() {
        stopScan()
        disConnectAll()
    }

    companion object {
        private val instance by lazy { BleManager() }

        @JvmStatic
        fun get(): BleManager = instance
    }
}
