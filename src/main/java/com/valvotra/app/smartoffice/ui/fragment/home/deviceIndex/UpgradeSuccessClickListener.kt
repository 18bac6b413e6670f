/*
 * Handles taps on the upgrade-succeeded banner. After the throttle check, it submits the printer
 * serial through the print view model, turns off the show-upgrade flag, hides the upgrade layout
 * and opens the upgrade success web page.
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
 * 升级成功 ConstraintLayout 点击监听
 */
class UpgradeSuccessClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: PrintHomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap counts only once more than intervalMillis has passed since the last stored click.
        // Checkable targets are exempt.
        if (currentTimeMillis - ClickThrottle.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val binding = target as ConstraintLayout
            // The map sent holds just printer_sn.
            fragment.getPrintViewModelOf().submitPrinterSettings(hashMapOf("printer_sn" to fragment.getPrinterSnOf()))
            // Both resets happen before navigating, so the banner is gone by the time the user
            // returns.
            fragment.setCanShowUpgrade(false)
            fragment.mDataBinding.layoutUpgrade.visibility = View.GONE
            // Opens the upgradesuccess route with index=1 and sn, model and name from the
            // fragment.
            NavigationHelper.navigate(
                fragment,
                MainFragmentDirections.actionWebView(
                    ApiConfig.instance.baseUrl() + "upgrade/index.html#/upgradesuccess?index=1&sn=" + fragment.getPrinterSnOf() + "&model=" + fragment.getDeviceModelOf() + "&name=" + fragment.getDeviceNameOf(),
                    fragment.getDeviceModelOf(),
                    fragment.getPrinterSnOf(),
                    fragment.getDeviceNameOf()
                )
            )
        }
    }
}
