/*
 * Shows the permission_scan_guide string through showMessage. CameraPermissionClickListener hands
 * this action to showPermissionRationale.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.showMessage

class PermissionGuideAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        showMessage(fragment, fragment.getString(R.string.permission_scan_guide))
    }
}
