/*
 * Starts ScannerActivity for a result, so the result delivered back to the fragment carries
 * request code 1. CameraPermissionClickListener hands this action to showPermissionRationale.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.content.Intent
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity

class StartScannerAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), ScannerActivity::class.java)
        // 扫码页面的请求码为 1
        fragment.startActivityForResult(intent, 1)
    }
}
