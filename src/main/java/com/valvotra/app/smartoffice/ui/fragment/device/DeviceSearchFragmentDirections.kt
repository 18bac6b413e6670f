package com.valvotra.app.smartoffice.ui.fragment.device

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of DeviceSearchFragment: every one is a global action of the main graph.
 */
class DeviceSearchFragmentDirections {
    companion object {
        fun actionDeviceSearchToDeviceInfo(model: String = "", sn: String = ""): NavDirections =
            NavigationDirections.actionToDeviceInfoFragment(model, sn)
    }
}
