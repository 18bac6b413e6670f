package com.valvotra.app.smartoffice.access.ibeacon

import android.content.Context

/**
 * The app's one iBeacon scan: set up with [init] (a [Config] from [with]), then [getInstance]
 * starts and stops it and takes the listener.
 */
class BeaconHelper private constructor(private val config: Config) {

    /** What the scan needs: the context, and after how long an unseen beacon counts as lost. */
    class Config(val context: Context, val lostAfterMillis: Long) {
        class Builder(private val context: Context) {
            private var lostAfterMillis = 10_000L

            fun setLostAfterMillis(millis: Long) = apply { lostAfterMillis = millis }
            fun build() = Config(context.applicationContext, lostAfterMillis)
        }
    }

    private val scanner = BeaconScanner(config.context, config.lostAfterMillis)

    /** The beacon the current scan was started for; every iBeacon seen during it is reported. */
    var region: Beacon? = null
        private set

    fun setScanListener(listener: BeaconScanner.Listener?) {
        scanner.listener = listener
    }

    fun startScan(region: Beacon) {
        this.region = region
        scanner.start()
    }

    fun stopScan() {
        scanner.stop()
        region = null
    }

    companion object {
        private var instance: BeaconHelper? = null

        @JvmStatic
        fun with(context: Context) = Config.Builder(context)

        /** Sets the scan up; a scan already running is stopped first. */
        @JvmStatic
        fun init(config: Config) {
            instance?.stopScan()
            instance = BeaconHelper(config)
        }

        @JvmStatic
        fun getInstance(): BeaconHelper =
            instance ?: throw IllegalStateException("BeaconHelper.init was not called")
    }
}
