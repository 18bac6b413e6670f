/*
 * Handles taps in HomeAppHelpDialog. Each tap first dismisses the dialog, then opens the tapped
 * item's jump link through ApiConfig, then calls AppDialogs.openDeviceApp. The fragment's
 * deviceModel, currentSn and deviceName are read at tap time, not when the listener was built.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import util.AppDialogs

import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog

import config.ApiConfig

class HomeAppHelpListener(
    private val dialog: HomeAppHelpDialog,
    private val fragment: BgyHomeFragment
) : HomeAppHelpDialog.HomeAppItemClickListener {

    override fun onHomeAppItemClick(index: Int, appBean: HomeAppHelpData) {
        dialog.dismiss()
        ApiConfig.openJumpLink(appBean.jumpLink)
        AppDialogs.openDeviceApp(
            fragment,
            fragment.deviceModel,
            fragment.currentSn,
            fragment.deviceName
        )
    }
    override fun onBannerClick(index: Int, bean: BannerData) {
        dialog.dismiss()
        // Banner taps also pass the banner's campaign_id and place_id to fetchSilently before the
        // link is opened.
        fragment.bgyHomeViewModel.fetchSilently(
            hashMapOf(
                "campaign_id" to bean.campaignId,
                "place_id" to bean.placeId
            )
        )
        ApiConfig.openJumpLink(bean.jumpLink)
        AppDialogs.openDeviceApp(
            fragment,
            fragment.deviceModel,
            fragment.currentSn,
            fragment.deviceName
        )
    }
}
