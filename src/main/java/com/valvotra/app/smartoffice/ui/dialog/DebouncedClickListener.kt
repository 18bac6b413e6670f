/*
 * Dismisses a HomeAppHelpDialog on click unless the same view was clicked within the interval,
 * timing each view through ClickThrottle.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import util.ClickThrottle

/**
 * 防抖点击：距上次点击超过间隔（或视图可勾选）时记录点击时间并关闭弹框
 */
class DebouncedClickListener(private val targetView: View, private val intervalMillis: Long, private val dialog: HomeAppHelpDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // With a 500 interval and a click at 1000, a click at 1400 is ignored and one at 1600
        // passes; Checkable views always pass.
        if ((now - ClickThrottle.getLastClickTime(targetView) > intervalMillis) || (targetView is Checkable) ) {
            ClickThrottle.setLastClickTime(targetView, now)
            // 关闭按钮须为 ImageView
            targetView as ImageView
            dialog.dismiss()
        }
    }
}
