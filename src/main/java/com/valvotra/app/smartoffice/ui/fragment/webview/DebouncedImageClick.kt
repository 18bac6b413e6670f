/*
 * Click listener that navigates the fragment back through NavigationHelper, ignoring clicks that
 * come within the interval of the last accepted click on the target view.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.view.View
import android.widget.Checkable
import util.ClickThrottle
import util.NavigationHelper

class DebouncedImageClick(private val target: View, private val interval: Long, private val fragment: WebviewFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views are never throttled
        if (now - ClickThrottle.getLastClickTime(target) > interval || target is Checkable) {
            // The time is stored only for accepted clicks. With an interval of 500, a tap 300 ms
            // after an accepted one is ignored, and a tap at 600 ms goes through.
            ClickThrottle.setLastClickTime(target, now)
            NavigationHelper.navigateBack(fragment)
        }
    }
}
