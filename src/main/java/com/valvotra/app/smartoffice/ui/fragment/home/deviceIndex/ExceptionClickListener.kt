/*
 * Handles taps on the printer exception text by opening a web help page in the app's web view,
 * passing along the fragment's device model, printer serial and device name. Repeat taps are
 * filtered through a last-click time that ClickThrottle keeps for the target view, so one tap
 * opens at most one page.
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
 * 打印机异常 TextView 点击监听
 */
class ExceptionClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val code: String,
    private val fragment: PrintHomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap passes only when more than intervalMillis has elapsed since the last recorded
        // click. For example, with an interval of 500 and a last click at 1000, a tap at 1501
        // passes but one at 1500 does not. Checkable targets always pass.
        if (currentTimeMillis - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            // The time is stored before navigating, so a second tap inside the interval is
            // dropped.
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val binding = target as TextView
            //跳转到打印异常常见问题
            if (code == "9904202") {// 联网失败
                NavigationHelper.navigate(
                    fragment,
                    MainFragmentDirections.actionWebView(ApiConfig.instance.baseUrl() + "exception/index.html#/exceptionNetwork", fragment.getDeviceModelOf(), fragment.getPrinterSnOf(), fragment.getDeviceNameOf())
                )
            } else {
                // Every other code opens the exceptionTime page.
                NavigationHelper.navigate(
                    fragment,
                    MainFragmentDirections.actionWebView(ApiConfig.instance.baseUrl() + "exception/index.html#/exceptionTime", fragment.getDeviceModelOf(), fragment.getPrinterSnOf(), fragment.getDeviceNameOf())
                )
            }

        }
    }
}
