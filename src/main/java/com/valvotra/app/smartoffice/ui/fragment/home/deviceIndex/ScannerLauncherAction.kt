/*
 * Starts ScannerActivity through the fragment's scanLauncher, so the result returns to that
 * launcher's callback.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.content.Intent
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity

/**
 * 打开扫码界面
 */
internal class ScannerLauncherAction(private val fragment: EmptyHomeFragment) : () -> Unit {
    override fun invoke() {
        // Any exception from launching is caught and dropped, with no feedback shown.
        try {
            fragment.scanLauncher
                .launch(Intent(fragment.requireContext(), ScannerActivity::class.java))
        } catch (_: Exception) {

        }
    }
}
