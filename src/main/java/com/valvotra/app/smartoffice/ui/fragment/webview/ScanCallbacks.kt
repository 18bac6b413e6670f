/*
 * Registers the scan start, scan complete and per-device handlers on a BleScanCallback. All three
 * are bound to one fragment and share its scan state.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.callback.BleScanCallback

class ScanCallbacks /* constructor */(private val fragment: WebviewFragment) : (BleScanCallback) -> Unit {
  override fun invoke(bleDeviceScan: BleScanCallback) {
    bleDeviceScan.onScanStart(ScanStartedCallback(fragment))
    bleDeviceScan.onScanComplete(ScanFinishedCallback(fragment))
    bleDeviceScan.onLeScan(ScanResultCallback(fragment))
  }
}
