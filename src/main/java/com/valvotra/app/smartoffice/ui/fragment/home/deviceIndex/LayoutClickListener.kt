/*
 * Opens the device-info screen with deviceModel and snOf when the throttled layout is tapped, but
 * only for a fragment whose isSuOf or isAdminOf flag is set.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.ClickThrottle
import util.NavigationHelper

class LayoutClickListener(
    private val target: View, private val intervalMillis: Long,
    private val fragment: BgyHomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTime)
            // target must be a ConstraintLayout, or this cast throws ClassCastException after the
            // click time has already been stored.
            val realtimeView = target as ConstraintLayout
            // 点击布局跳转
            if (fragment.isSuOf || fragment.isAdminOf) {
                NavigationHelper.navigate(
                    fragment,
                    MainFragmentDirections.toDeviceInfo(
                        fragment.deviceModel,
                        fragment.snOf
                    )
                )
            }

        }
    }
}
