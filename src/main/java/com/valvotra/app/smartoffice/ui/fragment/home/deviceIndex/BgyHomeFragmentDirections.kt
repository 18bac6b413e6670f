package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.navigation.NavDirections
import config.ApiConfig
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of BgyHomeFragment: every one is a global action of the main graph.
 */
class BgyHomeFragmentDirections {
    companion object {
        fun actionToBgyRuleFragment(groupId: String = "", groupCode: String = "", sn: String = "", deviceName: String = "", deviceModel: String = "", title: String = ""): NavDirections =
            NavigationDirections.actionToWebViewFragment(ApiConfig.checkInBaseUrl() + "checkin2/app/checkinRule.html", deviceModel, sn, deviceName)
    }
}
