package j6

/** Why an iBeacon scan could not run: no Bluetooth LE on the device, Bluetooth off, or the system refused the scan (its error code). */
class BeaconError(val code: Int, val message: String) {
    companion object {
        const val NOT_SUPPORTED = 1
        const val BLUETOOTH_OFF = 2
        const val SCAN_FAILED = 3
    }
}
