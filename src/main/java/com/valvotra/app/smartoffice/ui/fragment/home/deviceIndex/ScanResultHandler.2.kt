/*
 * Observes scan results and turns each one into navigation or an error toast. Only DEVICE-type
 * codes whose device_sn and model are both present and non-blank open the device detail screen.
 * Every other result shows the scan failure toast, and null emissions are ignored.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.Observer
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.QrCodeActionType
import com.valvotra.app.smartoffice.data.bean.ScanResult
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import util.ToastUtils
import util.navigateTo

/**
 * 处理扫码结果
 */
internal class ScanResultHandler(private val fragment: EmptyHomeFragment) : Observer<ScanResult?> {

    override fun onChanged(value: ScanResult?) {
        // Null values, such as an initial unset LiveData, are skipped without feedback.
        value?.let(::handleScanResult)
    }

    private fun handleScanResult(result: ScanResult) {
        // codeType is matched against the DEVICE action value; any other type falls to the failure
        // toast.
        when (result.codeType) {
            QrCodeActionType.DEVICE.action -> {
                // Values are cast as nullable Strings, so a missing key gives null, which is
                // treated as a failure below.
                val deviceSn = result.codeParam["device_sn"] as String?
                val model = result.codeParam["model"] as String?
                if (deviceSn.isNullOrBlank() || model.isNullOrBlank()) {
                    ToastUtils.showToast(
                        fragment.getString(R.string.scan_code_fail),
                        fragment.requireContext()
                    )
                } else {
                    // Both values are guaranteed non-blank at this point and become the detail
                    // screen's model and sn arguments.
                    fragment.navigateTo(
                        MainFragmentDirections.toDeviceDetail(
                            model = model,
                            sn = deviceSn
                        )
                    )
                }
            }

            else -> {
                ToastUtils.showToast(
                    fragment.getString(R.string.scan_code_fail),
                    fragment.requireContext()
                )
            }
        }
    }
}
