/*
 * Throttled click handler that opens the schedule web page through MainFragmentDirections.toWeb,
 * passing the device model, getCheckInSn value and device name. The URL carries a scheduleId query
 * only when the fragment's shiftId is not -1.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import util.ClickThrottle
import util.NavigationHelper

/**
 * 防抖点击监听器
 */
class SchedulePageClickListener(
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

            val tvSchedule = target as TextView
            // A shiftId of -1 opens the plain schedule.html with no query. Any other value is
            // appended: shiftId 12 gives schedule.html?scheduleId=12.
            if (fragment.shiftId == -1) {
                NavigationHelper.navigate(fragment,
                    MainFragmentDirections.toWeb(
                        ApiConfig.instance.baseUrl() + "checkin2/app/schedule.html",
                        fragment.getDeviceModel(),
                        fragment.getCheckInSn(),
                        fragment.getDeviceName()
                    )
                )
            } else {
                // Same target page and arguments as the branch above; only the URL differs, by the
                // added scheduleId.
                NavigationHelper.navigate(fragment,
                    MainFragmentDirections.toWeb(
                        ApiConfig.instance.baseUrl() + "checkin2/app/schedule.html?scheduleId=${fragment.shiftId}",
                        fragment.getDeviceModel(),
                        fragment.getCheckInSn(),
                        fragment.getDeviceName()
                    )
                )
            }
        }
    }
}
