/*
 * Navigates from the main fragment to the notification screen when the clicked view passes the
 * ClickThrottle check. The clicked view must be an ImageView, and no drawer is touched.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.valvotra.app.smartoffice.R
import util.ClickThrottle
import util.NavigationHelper

class NotifyClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views skip the interval check. Other views need strictly more than interval ms
        // since their last recorded click.
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as ImageView).let {
                NavigationHelper.navigate(
                    fragment,
                    R.id.action_mainFragment_to_notifyFragment,
                )
            }
        }
    }
}
