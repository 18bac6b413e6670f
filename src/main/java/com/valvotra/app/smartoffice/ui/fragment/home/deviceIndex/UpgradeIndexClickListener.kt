/*
 * Handles taps on the home-page upgrade banner by opening the upgrade web page's root route for
 * the current printer. It neither submits settings nor hides the banner, so the banner is still
 * there on return.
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
 * 首页升级 ConstraintLayout 点击监听
 */
class UpgradeIndexClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: PrintHomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeat taps closer together than intervalMillis are dropped, except on Checkable
        // targets.
        if (currentTimeMillis - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val binding = target as ConstraintLayout
            // The root route gets index=1 and the printer's sn, model and name as query values.
            NavigationHelper.navigate(
                fragment,
                MainFragmentDirections.actionWebView(
                    ApiConfig.instance.baseUrl() + "upgrade/index.html#/?index=1&sn=" + fragment.getPrinterSnOf() + "&model=" + fragment.getDeviceModelOf() + "&name=" + fragment.getDeviceNameOf(),
                    fragment.getDeviceModelOf(),
                    fragment.getPrinterSnOf(),
                    fragment.getDeviceNameOf()
                )
            )
        }
    }
}
