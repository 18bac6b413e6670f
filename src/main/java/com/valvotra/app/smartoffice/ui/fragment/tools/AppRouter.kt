package com.valvotra.app.smartoffice.ui.fragment.tools

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/** Web pages that the tool screens open in the app's web view. */
object AppRouter {

    /** The check-in history page of a check-in device. */
    object XZCheckHistory {

        /** The web view showing [url] for the device ([model], [sn], [deviceName]). */
        fun buildUrl(url: String, model: String, sn: String, deviceName: String): NavDirections =
            NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }
}
