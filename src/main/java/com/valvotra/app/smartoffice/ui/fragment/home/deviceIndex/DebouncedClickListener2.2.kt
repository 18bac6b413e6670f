/*
 * Throttled click listener that runs no action of its own. It only stores the new click time in
 * ClickThrottle for the target view, and only when more than intervalMs has passed or the view is
 * Checkable.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import util.ClickThrottle

/**
 * 防抖点击监听器
 */
class DebouncedClickListener2(
    private val target: View,
    private val intervalMs: Long,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.getLastClickTime(target)

        // 可勾选的控件不受点击间隔限制
        val isCheckable = target is Checkable
        if (currentTimeMillis - lastClickTime > intervalMs || isCheckable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)
        }
    }
}
