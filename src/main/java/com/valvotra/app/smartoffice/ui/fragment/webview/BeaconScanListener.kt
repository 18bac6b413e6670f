/*
 * Handles beacon scan events by keeping the fragment's shared mBeaconList at one entry per
 * uuid/major/minor key and pushing the whole list to the page through the fragment's
 * "phone.ibeacon.startSearch" handler. The fragment's beaconStartTime and beaconInterval throttle
 * these pushes. Only scan errors go back through the one-shot callback.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.access.ibeacon.Beacon
import com.valvotra.app.smartoffice.access.ibeacon.BeaconScanner
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson

import b8.DistanceCalculator

import j6.BeaconError

import bridge.JsCallback

class BeaconScanListener(
    private val fragment: WebviewFragment,
    private val callback: JsCallback
) : BeaconScanner.Listener {
    override fun onBeaconFound(beacon: Beacon, signalStrength: Int) {
        // The distance is derived from the signal strength alone and stored beside it in the
        // entry.
        val length =
            DistanceCalculator.calculateDistance(signalStrength)
        val device = JsIBeaconDevice(
            beacon.uuid.toString(), beacon.major.toString(), beacon.minor.toString(),
            signalStrength, length
        )
        // Walking the indices backwards lets removeAt drop matches without shifting entries that
        // have not been checked yet.
        for (i in fragment.mBeaconList.indices.reversed()) {
            if (fragment.mBeaconList[i].uuid == device.uuid
                && fragment.mBeaconList[i].major == device.major
                && fragment.mBeaconList[i].minor == device.minor
            ) {
                fragment.mBeaconList.removeAt(i)
            }
        }
        // The newest reading goes to the end, so each key keeps only its latest signal and
        // distance.
        fragment.mBeaconList.add(device)
        notifyBeaconList()
    }

    override fun onBeaconLost(beacon: Beacon) {
        for (i in fragment.mBeaconList.indices.reversed()) {
            // The list stores the identifiers as strings, so the beacon's fields are converted
            // before comparing.
            if (fragment.mBeaconList[i].uuid == beacon.uuid.toString()
                && fragment.mBeaconList[i].major == beacon.major.toString()
                && fragment.mBeaconList[i].minor == beacon.minor.toString()
            ) {
                fragment.mBeaconList.removeAt(i)
            }
        }
        notifyBeaconList()
    }

    private fun notifyBeaconList() {
        // 限制回调频率
        if (System.currentTimeMillis() - fragment.beaconStartTime < fragment.beaconInterval) return
        fragment.beaconStartTime = System.currentTimeMillis()
        val result = BaseJsResult(
            data = fragment.mBeaconList
        )

        fragment.callJsHandler("phone.ibeacon.startSearch", result)
    }

    override fun onError(error: BeaconError?) {
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT.code,
                JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT.message,
                null
            ).toJson()
        )
    }
}
