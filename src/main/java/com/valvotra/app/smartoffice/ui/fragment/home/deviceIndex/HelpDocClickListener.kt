/*
 * Throttled click listener that opens the help document screen. Its route is ApiConfig's base URL
 * followed by a fixed docs path with a percent-encoded anchor.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import util.lastClickTime
import util.navigateTo
import util.setLastClickTime

/**
 * 使用帮助text
 */
internal class HelpDocClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: EmptyHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val last = target.lastClickTime()
        // Repeat taps within intervalMillis are ignored; Checkable targets always pass.
        if (now - last > intervalMillis || target is Checkable) {
            target.setLastClickTime(now)
            // The path is appended without a separator, so baseUrl must end with a slash to form a
            // valid route.
            fragment.navigateTo(
                MainFragmentDirections
                    .toHelpDoc(
                        route = ApiConfig.baseUrl() + "eplus/docs/eplus_app/adddelorg#1%E5%8A%A0%E5%85%A5%E7%BB%84%E7%BB%87"
                    )
            )
        }
    }
}
