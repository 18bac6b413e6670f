/*
 * Handles the upgrade dialog's callbacks. On both the action and the close path, a checked box
 * records info.version through applyNotShowUpgradeVersion. The action then opens info.jumpLink as
 * a web page, or the app market for the hard-coded package id when the link is null or blank.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import com.valvotra.app.smartoffice.data.bean.AppUpgradeInfo
import com.valvotra.app.smartoffice.ui.dialog.UpgradeDialog
import util.ShareUtils
import util.ToolbarHelper

class UpgradeDialogCallback(
    private val fragment: HomeFragment,
    private val info: AppUpgradeInfo,
) : UpgradeDialog.OnUpgradeListener {

    override fun onClick(isChecked: Boolean) {
        if (isChecked) {
            fragment.applyNotShowUpgradeVersion(info.version)
        }
        if (info.jumpLink.isNullOrBlank()) {
            ShareUtils.openAppMarket(
                fragment.mActivity,
                "com.valvotra.app.smartoffice",
                ""
            )
        } else {
            ToolbarHelper.openWebPage(fragment.mActivity, info.jumpLink.toString())
        }
    }

    override fun onCloseWithAgreement(isChecked: Boolean) {
        if (isChecked) {
            fragment.applyNotShowUpgradeVersion(info.version)
        }
    }
}
