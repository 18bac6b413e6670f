/*
 * Home screen for an account with no bound device. It has three throttled entries: add a device,
 * open help, or scan a QR code. A scan result comes back through scanLauncher and is sent to
 * scanDevice as a code map. The view model's scanResult is then handled by ScanResultHandler,
 * which navigates or shows a toast. The same lazily resolved view model is handed to BaseFragment
 * through createViewModel.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentEmptyHomeBinding
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import util.ToastUtils

/**
 * @desc  绑定设备页
 */
class EmptyHomeFragment : BaseFragment<AddDeviceViewModel, FragmentEmptyHomeBinding>() {
    /**
     * Resolved on first access from this fragment's own ViewModelStore; NONE means no locking, so
     * it relies on access from a single thread.
     */
    private val addDeviceViewModel: AddDeviceViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AddDeviceViewModelProvider(this, null, OwnerFragmentProvider(this), null, null)
    )

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; ScannerLauncherAction launches it.
     */
    internal val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.let { data ->
                val codeResult = data.getStringExtra("scan_result")
                // A result with no data intent is ignored silently; a missing or blank scan_result
                // shows the failure toast instead.
                if (!codeResult.isNullOrBlank()) {
                    // A scanned value "ABC" is sent as the map code=ABC.
                    HashMap<String, String>().apply {
                        put("code", codeResult)
                        addDeviceViewModel.scanDevice(this)
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.scan_code_fail), requireContext())
                }
            }
        }

    override fun observeData() {
        // The observer is bound to the fragment's lifecycle rather than its view lifecycle.
        addDeviceViewModel.scanResult.observe(this, ScanResultHandler(this))
    }

    override fun getLayoutId() = R.layout.fragment_empty_home

    override fun initView(savedInstanceState: Bundle?) {
        // Each entry gets a 500 ms window, tracked on its own view.
        mDataBinding.layoutProduct.setOnClickListener(
            AddDeviceClickListener(
                target = mDataBinding.layoutProduct,
                intervalMillis = 500L,
                fragment = this,
            ),
        )

        mDataBinding.layoutHint.setOnClickListener(
            HelpDocClickListener(
                target = mDataBinding.layoutHint,
                intervalMillis = 500L,
                fragment = this
            ),
        )

        mDataBinding.layoutScan.setOnClickListener(
            CameraPermissionClickListener(
                target = mDataBinding.layoutScan,
                intervalMillis = 500L,
                fragment = this
            ),
        )
    }

    override fun initData() {
    }

    override fun createViewModel(): AddDeviceViewModel = addDeviceViewModel
}
