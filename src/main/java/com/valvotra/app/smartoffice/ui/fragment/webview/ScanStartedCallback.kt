/*
 * Sets the fragment's bleScanStarted flag when the scanner reports that scanning has begun.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

class ScanStartedCallback /* constructor */(internal val fragment: WebviewFragment) : () -> Unit {
  override fun invoke() {
    fragment.apply {
      bleScanStarted = true
    }
  }
}
