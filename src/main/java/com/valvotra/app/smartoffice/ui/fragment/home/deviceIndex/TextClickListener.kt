/*
 * Reloads the fragment's view-model data for its current groupCode when a text view is tapped,
 * ignoring repeat taps within intervalMillis.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import util.ClickThrottle

class TextClickListener(
    private val target: View, private val intervalMillis: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTime)
            // Fails with ClassCastException unless target is a TextView, and by then the click
            // time is already stored.
            target as TextView
            // 点击文字按 groupCode 加载数据
            fragment.bgyHomeViewModelOf.loadData(fragment.groupCode)
        }
    }
}
