/*
 * Clears the fragment's bleScanStarted flag when the scan completes. The two device lists passed
 * in are not read.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.bhm.ble.device.BleDevice

class ScanFinishedCallback /* constructor */(internal val fragment: WebviewFragment) : (List<BleDevice>, List<BleDevice>) -> Unit {
  override fun invoke(bleDeviceList: List<BleDevice>, bleDeviceDuplicateRemovalList: List<BleDevice>) {
    fragment.apply {
      bleScanStarted = false
    }
  }
}
