/*
 * Throttled tap handler for a RoundImageView that calls the fragment's fetchOaidForCheck, using
 * the same per-view ClickThrottle timing as the sibling listeners.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView
import util.ClickThrottle

/**
 * 限流的头像点击监听，启用时触发 fragment 的对应操作
 */
class RoundImageClickListener(
    private val target: View, private val intervalMillis: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTime)
            val realtimeView = target as RoundImageView
            // When checkInEnabled is false, the tap still resets the throttle timer but triggers
            // nothing.
            if (fragment.checkInEnabled) {
                fragment.fetchOaidForCheck()
            }
        }
    }
}
