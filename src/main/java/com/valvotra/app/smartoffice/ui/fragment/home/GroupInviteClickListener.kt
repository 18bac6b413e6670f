/*
 * Navigates from the main fragment to the group invite screen and then closes the start-side
 * drawer. It uses the same per-view ClickThrottle time check as the other home listeners.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.valvotra.app.smartoffice.R
import util.ClickThrottle
import util.NavigationHelper

class GroupInviteClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as TextView).let {
                NavigationHelper.navigate(
                    fragment,
                    R.id.action_mainFragment_to_groupInviteFragment,
                )
                // The drawer is closed after the navigate call, through mDataBinding. clickedView
                // must be a TextView, or the cast above throws first.
                fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
    }
}
