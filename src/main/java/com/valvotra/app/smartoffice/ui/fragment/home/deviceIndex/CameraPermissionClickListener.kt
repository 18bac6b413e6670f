/*
 * Throttled click handler for the scan permission. When a tap gets through, it calls
 * showPermissionRationale with the scan title and text, the camera image and the CAMERA
 * permission. It passes StartScannerAction and PermissionGuideAction as the two follow-up actions.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.showPermissionRationale
import util.ClickThrottle

/**
 * 防抖点击监听器
 */
class CameraPermissionClickListener(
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
            // The new time is stored before the rationale is requested, so a repeat tap within
            // intervalMs of this one is dropped rather than requesting it again.
            ClickThrottle.setLastClickTime(target, currentTimeMillis)

            val clPermission = target as ConstraintLayout
            showPermissionRationale(
                fragment,
                fragment.getString(R.string.permission_scan_title),
                fragment.getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                StartScannerAction(fragment),
                PermissionGuideAction(fragment),
                "android.permission.CAMERA")
        }
    }
}
