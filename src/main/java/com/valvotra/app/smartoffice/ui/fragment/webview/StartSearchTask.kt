/*
 * Starts a Bluetooth search. If a request is given, its interval becomes the fragment's reporting
 * throttle; with no request, the previous value stays. Both device lists are cleared before the
 * scan starts, so results from an earlier search are not mixed in.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.JsBluetoothStartSearchRequest
import com.bhm.ble.BleManager

class StartSearchTask /* constructor */(
  private val request: JsBluetoothStartSearchRequest?,
  internal val fragment: WebviewFragment
) : () -> Unit {
  override fun invoke() {
    request?.let {
      fragment.apply {
        bluetoothState = it.interval
      }
    }
    fragment.apply {
      bleDevices.clear()
      bluetoothDevices.clear()
    }
    BleManager.get().startScan(ScanCallbacks(fragment))
  }
}
