/*
 * Scan button listener that, after the throttle check, asks for the camera permission through a
 * dialog helper. The helper gets an action that starts the scanner and an action that shows a
 * permission guide.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.Manifest
import android.view.View
import android.widget.Checkable
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.requestPermissionWithDialog
import util.lastClickTime
import util.setLastClickTime

/**
 *  扫一扫操作按钮
 */
internal class CameraPermissionClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: EmptyHomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val last = target.lastClickTime()
        // Taps inside intervalMillis of the last accepted tap are ignored unless the target is
        // Checkable.
        if (now - last > intervalMillis || target is Checkable) {
            target.setLastClickTime(now)
            // The title, text and icon explain the request, and CAMERA is the only permission
            // asked for. The two actions are handed over for the helper to invoke.
            fragment.requestPermissionWithDialog(
                fragment.getString(R.string.permission_scan_title),
                fragment.getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                ScannerLauncherAction(fragment),
                PermissionGuideAction(fragment),
                Manifest.permission.CAMERA,
            )
        }
    }
}
