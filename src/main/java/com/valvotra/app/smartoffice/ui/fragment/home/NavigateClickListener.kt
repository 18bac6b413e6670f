/*
 * Opens the organization detail screen for the current organization and then closes the start-side
 * drawer. It uses the same per-view ClickThrottle check as the other home listeners.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.ClickThrottle
import util.NavigationHelper

class NavigateClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as TextView).let {
                // The organization is read once, at click time, and passed as the argument to
                // MainFragmentDirections.toOrgDetail. Later changes do not reach the detail
                // screen.
                val currentOrg = fragment.mainViewModel.currentOrg().value
                NavigationHelper.navigateDirections(
                    fragment,
                    MainFragmentDirections.toOrgDetail(currentOrg)
                )
                // This listener closes the drawer through binding, while the group invite listener
                // uses mDataBinding.
                fragment.binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
    }
}
