package com.valvotra.app.smartoffice.ui.fragment.device

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of BluetoothConnectFragment: every one is a global action of the main graph.
 */
class BluetoothConnectFragmentDirections {
    companion object {
        fun actionToWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections =
            NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }
}
