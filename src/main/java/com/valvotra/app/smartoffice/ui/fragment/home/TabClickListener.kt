/*
 * When a tab title is tapped, moves the home view pager to this tab's position. Taps are throttled
 * by the last click time stored on target.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import android.widget.Checkable
import util.lastClickTime

class TabClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val fragment: HomeFragment,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // A Checkable target skips the interval check, so every tap on it switches the page.
        val isCheckable = target is Checkable
        val last = target.lastClickTime
        val duration = currentTime - last
        // Ignore repeated clicks within intervalMs; checkable views always pass.
        if (duration > intervalMs || isCheckable) {
            target.lastClickTime = currentTime
            fragment.mDataBinding.viewPager.setCurrentItem(position)
        }
    }
}
