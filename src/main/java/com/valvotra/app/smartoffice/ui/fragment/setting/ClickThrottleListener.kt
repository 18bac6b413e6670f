/*
 * Submits the new password on click, ignoring clicks within intervalMillis of the last accepted
 * one per ClickThrottle; Checkable views are never throttled.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import util.ClickThrottle
import util.ToastUtils

class ClickThrottleListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val fragment: AccountSetPasswordFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // 检查时间间隔或view是否实现了Checkable接口
        if (currentTime - ClickThrottle.getLastClickTime(targetView) <= intervalMillis &&
            targetView !is Checkable
        ) {
            // With 500 ms, a click 300 ms after the last accepted one returns here.
            return
        }

        // Recorded before the request, so clicks during submission are throttled too.
        ClickThrottle.setLastClickTime(targetView, currentTime)

        (targetView as TextView)
        // Sends phone as mobile and the password text after ToastUtils.encrypt; the confirmation
        // is not sent.
        fragment.viewModel.completePassword(
            hashMapOf(
                "mobile" to fragment.phone,
                "password" to ToastUtils.encrypt(fragment.mDataBinding.etPassword.text.toString())
            )
        )
    }
}
