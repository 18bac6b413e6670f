/*
 * Throttled click listener that moves the check-in fragment to the help document screen at a route
 * supplied by the caller.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.lastClickTime
import util.navigateTo
import util.setLastClickTime

/**
 * 封装一个防止短时间内无效重复点击
 */
class ThrottledNavClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CheckInHomeFragment,
    private val route: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val last = target.lastClickTime()
        // The last click time is read from and written to the target view, not this listener. Taps
        // within intervalMillis are dropped unless the target is Checkable.
        if (now - last > intervalMillis || target is Checkable) {
            target.setLastClickTime(now)
            fragment.navigateTo(
                MainFragmentDirections.toHelpDoc(route = route)
            )
        }
    }
}
