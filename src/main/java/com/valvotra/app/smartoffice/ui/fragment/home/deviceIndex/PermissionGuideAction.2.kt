/*
 * Shows the camera-permission guide hint in the fragment when invoked as the permission helper's
 * action.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.showHint

/**
 * 提示用户开启扫码权限
 */
internal class PermissionGuideAction(private val fragment: EmptyHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showHint(fragment.getString(R.string.permission_scan_guide))
    }
}
