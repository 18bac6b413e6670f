package ble

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's Bluetooth check for the device set-up screen: whether the phone has BLE and has
 * Bluetooth on. It holds the application between init and release and starts no scan or
 * connection of its own, so releasing it leaves the set-up screens' BleCore scan running.
 */
class BleManager private constructor() {

    private var app: Application? = null

    fun init(app: Application) {
        this.app = app
    }

    fun isBleSupported(): Boolean = app?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == true

    fun isBleEnabled(): Boolean = (app?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    fun release() {
        app = null
    }

    companion object {
        private val shared by lazy { BleManager() }

        @JvmStatic
        fun getInstance(): BleManager = shared
    }
}
