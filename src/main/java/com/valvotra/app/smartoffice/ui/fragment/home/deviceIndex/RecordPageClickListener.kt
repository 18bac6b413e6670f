/*
 * Throttled click handler that opens the records web page, which is the API base URL plus
 * checkin2/app/record.html. It goes through MainFragmentDirections.toWeb and passes the fragment's
 * device model, check-in value and device name along.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import util.ClickThrottle
import util.NavigationHelper

/**
 * 防抖点击监听器
 */
class RecordPageClickListener(
    private val target: View,
    private val intervalMs: Long,
    private val fragment: CheckInHomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.getLastClickTime(target)

        // 可勾选的控件不受点击间隔限制
        val isCheckable = target is Checkable
        // A Checkable target passes on every tap, whatever the stored time.
        if (currentTimeMillis - lastClickTime > intervalMs || isCheckable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val clRecords = target as ConstraintLayout
            // This reads the fragment's deviceModelOf, checkInSnOf and deviceNameOf properties,
            // where the schedule and location code call getDeviceModel, getCheckInSn and
            // getDeviceName.
            NavigationHelper.navigate(fragment,
                MainFragmentDirections.toWeb(
                    ApiConfig.instance.baseUrl() + "checkin2/app/record.html",
                    fragment.deviceModelOf,
                    fragment.checkInSnOf,
                    fragment.deviceNameOf
                )
            )
        }
    }
}
