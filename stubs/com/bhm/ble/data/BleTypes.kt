// Stand-in for BleCore (com.bhm.ble; com.github.buhuiming:BleCore is not served by the registry).
// Descriptor, failure and write types of BleCore.
package com.bhm.ble.data

/** How the notify descriptor of a characteristic is found. */
sealed class BleDescriptorGetType {
    object Default : BleDescriptorGetType()
    object AllDescriptor : BleDescriptorGetType()
    object FirstDescriptor : BleDescriptorGetType()
}

/** Why a connect failed. */
sealed class BleConnectFailType {
    object UnSupportBle : BleConnectFailType()
    object BleDisable : BleConnectFailType()
    object NoBlePermission : BleConnectFailType()
    object ConnectTimeOut : BleConnectFailType()
    class ConnectException(val throwable: Throwable) : BleConnectFailType()
}

/** Why a scan failed. */
sealed class BleScanFailType {
    object UnSupportBle : BleScanFailType()
    object BleDisable : BleScanFailType()
    object AlReadyScanning : BleScanFailType()
    class ScanError(val errorCode: Int, val throwable: Throwable?) : BleScanFailType()
}

/** Characteristic write type (the caller's name is kept). */
sealed class WriteType {
    object Default : WriteType()
    object NoResponse : WriteType()
}
