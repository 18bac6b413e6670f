/*
 * Opens the start-side drawer of the home fragment's layout when the clicked TextView passes the
 * ClickThrottle check it shares with the other home listeners.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.GravityCompat
import util.ClickThrottle

class OpenDrawerClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            // Storing the time here blocks a second open for the next interval ms, unless the view
            // is Checkable.
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as TextView).let {
                fragment.mDataBinding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }
}
