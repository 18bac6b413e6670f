/*
 * Navigates to the home screen for the sn given at construction when the text view is tapped. The
 * other listeners instead read their arguments from the fragment at click time.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.ClickThrottle
import util.NavigationHelper

/**
 * 自定义的点击监听器，具备限流功能
 */
class ThrottledClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: BgyHomeFragment,
    private val sn: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable targets bypass the interval, so every tap on them navigates.
        if (currentTime - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTime)
            target as TextView
            NavigationHelper.navigate(fragment, MainFragmentDirections.toHome(sn))
        }
    }
}
