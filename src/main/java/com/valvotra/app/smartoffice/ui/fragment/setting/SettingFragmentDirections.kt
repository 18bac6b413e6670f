package com.valvotra.app.smartoffice.ui.fragment.setting

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of SettingFragment: every one is a global action of the main graph.
 */
class SettingFragmentDirections {
    companion object {
        fun actionSettingFragmentToWebFragment(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections =
            NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }
}
