/*
 * Handles taps inside HomeAppHelpDialog. Each tap closes the dialog, opens the item's jump link
 * through ApiConfig, and reopens the device dialog for the check-in fragment's current device.
 * Banner taps first report their campaign and place ids to the check-in view model.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import util.AppDialogs
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import config.ApiConfig

/**
 * 横幅/帮助 item 点击监听
 */
class HomeAppHelpListener(
    private val dialog: HomeAppHelpDialog,
    private val fragment: CheckInHomeFragment
) : HomeAppHelpDialog.HomeAppItemClickListener {

    override fun onBannerClick(position: Int, data: BannerData) {
        // Dismissing first keeps the help dialog from staying under the device dialog opened
        // below.
        dialog.dismiss()
        // The report is sent before the link opens, with keys campaign_id and place_id.
        fragment.getCheckInViewModel().reportBannerClick(
            hashMapOf("campaign_id" to data.campaignId, "place_id" to data.placeId)
        )
        ApiConfig.openJumpLink(data.jumpLink)
        // Model, serial number and name are read from the fragment at click time, not cached.
        AppDialogs.openDeviceDialog(
            fragment, fragment.getDeviceModel(), fragment.getCheckInSn(), fragment.getDeviceName()
        )
    }

    override fun onHomeAppItemClick(position: Int, data: HomeAppHelpData) {
        dialog.dismiss()
        ApiConfig.openJumpLink(data.jumpLink)
        AppDialogs.openDeviceDialog(
            fragment, fragment.getDeviceModel(), fragment.getCheckInSn(), fragment.getDeviceName()
        )
    }
}
