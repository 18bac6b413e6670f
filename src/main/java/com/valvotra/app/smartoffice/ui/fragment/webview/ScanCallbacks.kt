package com.valvotra.app.smartoffice.ui.fragment.webview

import k4.i_2

/**
 * Wires the start, finish and per-result handlers for one scan.
 */
class ScanCallbacks /* constructor */(private val fragment: WebviewFragment) : (i_2) -> Unit {
  override fun invoke(bleDeviceScan: i_2) {
    bleDeviceScan.r(ScanStartedCallback(fragment))
    bleDeviceScan.p(ScanFinishedCallback(fragment))
    bleDeviceScan.o(ScanResultCallback(fragment))
  }
}
