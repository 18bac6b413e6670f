package com.valvotra.app.smartoffice.ui.fragment.device

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of SelectDeviceWifiFragment: every one is a global action of the main graph.
 */
class SelectDeviceWifiFragmentDirections {
    companion object {
        fun toWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections =
            NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }
}
