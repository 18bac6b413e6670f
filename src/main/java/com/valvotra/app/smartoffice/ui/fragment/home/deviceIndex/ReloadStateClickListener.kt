/*
 * Throttled click handler for the state view that restarts the fragment's loading when a tap gets
 * through.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import util.ClickThrottle

/**
 * 防抖点击监听器
 */
class ReloadStateClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val fragment: CheckInHomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.getLastClickTime(target)

        // 可勾选的控件不受点击间隔限制
        val isCheckable = target is Checkable
        if (currentTimeMillis - lastClickTime > intervalMs || isCheckable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val tvState = target as TextView
            // Loading is shown on mStateLayout first, and only then does onLazyLoad run, so the
            // loading state is set before any reload starts.
            fragment.mStateLayout.showLoading()
            fragment.onLazyLoad()
        }
    }
}
