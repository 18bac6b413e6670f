/*
 * Turns Bluetooth LE scan results into found and lost events for a Listener. The scan callback
 * parses each advertisement's manufacturer entries into Beacon values, stamps lastSeen with the
 * elapsed-realtime clock and reports the beacon at once. A main-looper Runnable, first posted by
 * start() and reposted while scanning is true, drops entries older than lostAfterMillis and
 * reports them lost. stop() cancels that check and empties lastSeen without reporting those
 * beacons lost.
 */
package com.valvotra.app.smartoffice.access.ibeacon

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import j6.BeaconError

/**
 * Scans Bluetooth LE advertisements for iBeacons. A beacon is reported found on each sighting
 * (with its signal strength) and lost when it has not been seen for [lostAfterMillis].
 */
class BeaconScanner(private val context: Context, private val lostAfterMillis: Long) {

    interface Listener {
        fun onBeaconFound(beacon: Beacon, signalStrength: Int)

        fun onBeaconLost(beacon: Beacon)

        fun onError(error: BeaconError?)
    }

    var listener: Listener? = null

    private val main = Handler(Looper.getMainLooper())
    /**
     * HashMap keys use Beacon equality, so repeated sightings of an equal beacon overwrite one
     * entry instead of adding more.
     */
    private val lastSeen = HashMap<Beacon, Long>()
    private var scanning = false

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Scanning is unfiltered, so advertisements without a scan record or manufacturer data
            // end here.
            val data = result.scanRecord?.manufacturerSpecificData ?: return
            for (i in 0 until data.size()) {
                // Each company entry is tried on its own; entries for which the factory returns
                // null are skipped.
                val beacon = Beacon.fromManufacturerData(data.keyAt(i), data.valueAt(i)) ?: continue
                lastSeen[beacon] = SystemClock.elapsedRealtime()
                listener?.onBeaconFound(beacon, result.rssi)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            // Clearing the flag lets start() run again, and stops lostCheck from reposting after
            // its next run.
            scanning = false
            listener?.onError(BeaconError(BeaconError.SCAN_FAILED, "scan failed: $errorCode"))
        }
    }

    private val lostCheck = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            // With lostAfterMillis 10000, a beacon stamped 10001 ms before this run is lost and
            // one stamped exactly 10000 ms before is kept. With checks every 5000 ms, a loss is
            // reported 10 to 15 s after the last sighting.
            val lost = lastSeen.filterValues { now - it > lostAfterMillis }.keys.toList()
            // The lost keys are copied to a list first, so lastSeen is changed only after
            // filtering is done.
            lost.forEach {
                lastSeen.remove(it)
                listener?.onBeaconLost(it)
            }
            // Integer halving: 10001 gives a 5000 ms interval.
            if (scanning) main.postDelayed(this, lostAfterMillis / 2)
        }
    }

    /**
     * The permission lint check is silenced, so scan permissions must already be granted when
     * start() runs.
     */
    @SuppressLint("MissingPermission")
    fun start() {
        // A repeated start() returns silently, so a running scan never gets a second lostCheck
        // chain.
        if (scanning) return
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            listener?.onError(BeaconError(BeaconError.NOT_SUPPORTED, "Bluetooth LE not supported"))
            return
        }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // The LE scanner is asked for only when the adapter is on. A missing adapter and Bluetooth
        // switched off both end in BLUETOOTH_OFF.
        val scanner = if (adapter?.isEnabled == true) adapter.bluetoothLeScanner else null
        if (scanner == null) {
            listener?.onError(BeaconError(BeaconError.BLUETOOTH_OFF, "Bluetooth is off"))
            return
        }
        scanning = true
        // Null filters deliver every advertisement to callback. Low-latency mode scans at the
        // highest duty cycle.
        scanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback)
        main.postDelayed(lostCheck, lostAfterMillis / 2)
    }

    @SuppressLint("MissingPermission")
    fun stop() {
        if (!scanning) return
        scanning = false
        main.removeCallbacks(lostCheck)
        // Beacons dropped here get no onBeaconLost, and the next start() begins with an empty map.
        lastSeen.clear()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // If Bluetooth is already off, the system scan is not stopped here; the flag and map are
        // reset anyway.
        if (adapter?.isEnabled == true) adapter.bluetoothLeScanner?.stopScan(callback)
    }
}
