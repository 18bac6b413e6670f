/*
 * Shows the home "add" popup when the clicked view is tapped, but not if a click on that view was
 * recorded less than the interval ago. The popup is built from R.layout.pop_home_add and has two
 * entries. One navigates from the main fragment to the add-device screen. The other asks for the
 * camera permission and starts ScannerActivity through the fragment's scanLauncher. ClickThrottle
 * keeps the last click time for each view, and the other home listeners read and write it too.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ext.requestPermissionWithRationale
import com.valvotra.app.smartoffice.ext.showTipDialog
import util.ClickThrottle
import util.NavigationHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AddPopupClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The body runs only when strictly more than interval ms have passed since the last
        // recorded click, or at any time for Checkable views. Example: interval 500 and last click
        // at 1000; a tap at 1400 gives 400 and is ignored, and a tap at 1600 gives 600 and runs.
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            // The time is stored before the popup is built, so a second tap within the interval is
            // ignored.
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as ImageView).let {
                // clickedView must be an ImageView or the cast throws. The popup is anchored to
                // fragment.binding.ivHomeAdd, not to the clicked view.
                QuickPopupBuilder
                    .with(fragment)
                    .contentView(R.layout.pop_home_add)
                    .config(QuickPopupConfig()
                        .withClick(R.id.layout_add_device,
                            { _: View? ->
                                NavigationHelper.navigate(
                                    fragment,
                                    R.id.action_mainFragment_to_addDeviceFragment
                                )
                            }, true)
                        .withClick(R.id.layout_scan,
                            { _: View? ->
                                val title = fragment.getString(R.string.permission_scan_title)
                                val content = fragment.getString(R.string.permission_scan_content)
                                // Two callbacks go with the CAMERA permission: the first starts
                                // the scanner, whose result returns through the fragment's
                                // scanLauncher; the second shows the scan guide text in a tip
                                // dialog.
                                fragment.requestPermissionWithRationale(
                                    title,
                                    content,
                                    R.mipmap.img_camera,
                                    { fragment.scanLauncher.launch(
                                        Intent(
                                            fragment.hostActivity,
                                            ScannerActivity::class.java
                                        )
                                    ) },
                                    {
                                        val guide = fragment.getString(R.string.permission_scan_guide)
                                        fragment.showTipDialog(guide)
                                    },
                                    Manifest.permission.CAMERA)
                            }, true))
                    .show(fragment.binding.ivHomeAdd)
                    .apply {
                        // This setting and the two gravity settings below go on the popup instance
                        // that show() returns.
                        setBackgroundColor(Color.TRANSPARENT)
                        setPopupGravityMode(
                            (BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE),
                            (BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        )
                        setPopupGravity(Gravity.BOTTOM or Gravity.RIGHT)
                    }
            }
        }
    }
}
