/*
 * Hosts the add-device screen, which offers three ways to reach a device: browse product groups,
 * search nearby over Bluetooth, or scan a QR code. Product groups are loaded through the view
 * model, and a state layout shows loading until they arrive or an error occurs. A scan runs from
 * the camera permission to ScannerActivity, then onScanResult, then the view model's scanDevice,
 * and ends in the scanResult observer, which navigates to device detail or reports failure.
 * Bluetooth connections held by BleManager are closed when the view is destroyed.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bhm.ble.BleManager
import click.setOnSafeItemClickListener
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.ProductGroup
import com.valvotra.app.smartoffice.data.bean.QrCodeActionType
import com.valvotra.app.smartoffice.databinding.FragmentAddDeviceBinding
import com.valvotra.app.smartoffice.ext.requestPermissionsWithGuide
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.adapter.ProductGroupAdapter
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import util.setOnSafeClickListener

class AddDeviceFragment : BaseFragment<AddDeviceViewModel, FragmentAddDeviceBinding>() {

    /**
     * Assigned in initView, while onError and the productGroups observer call it, so both assume
     * initView has already run.
     */
    private lateinit var mStateLayout: StateLayout

    private val viewModel: AddDeviceViewModel by viewModel()
    /**
     * Starts empty and is filled only by submitList when product groups arrive.
     */
    private val productGroupAdapter by lazy {
        ProductGroupAdapter(mutableListOf())
    }

    // 扫描结果回调
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanResult(result)
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_device

    /**
     * Returns the same Koin-provided instance, so the base class and this fragment share one view
     * model.
     */
    override fun createViewModel(): AddDeviceViewModel = viewModel

    /**
     * Content is shown again on error so the loading state set in initView does not stay on
     * screen.
     */
    override fun onError(appException: AppException) {
        super.onError(appException)
        mStateLayout.showContent()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置Toolbar
        mDataBinding.layoutToolbar.toolbar.apply {
            ToolbarHelper.setupToolbar(
                fragment = this@AddDeviceFragment,
                toolbar = this
            )
            ToolbarHelper.setupTitle(
                this,
                context.getString(R.string.add_device),
                mDataBinding.layoutToolbar.titleView
            ) {
                NavigationHelper.navigateUp(this@AddDeviceFragment)
            }
            inflateMenu(R.menu.menu_add_device)
            setOnMenuItemClickListener { menuItem ->
                onMenuItemSelected(menuItem)
            }
        }

        // Wraps layoutContent so showLoading and showContent swap the same content area.
        mStateLayout = StateLayout(mActivity)
            .config(null, null, null, null, null, null, null, true)
            .wrap(mDataBinding.layoutContent)

        mStateLayout.showLoading()

        // 搜索附近的设备
        mDataBinding.layoutSearchNeerby.setOnSafeClickListener(500) {
            // The manager is initialised with the application on every click before its state is
            // read.
            val bleManager = BleManager.get()
            bleManager.init(mActivity.application)
            // If Bluetooth is unsupported or off, a toast is shown and no permission request is
            // made.
            if (!bleManager.isBleSupport() || !bleManager.isBleEnable()) {
                ToastUtils.showToast(getString(R.string.please_open_bluetooth), mActivity)
            } else {
                // Scan, connect and advertise permissions plus both location permissions are
                // requested together; navigation to automatic discovery happens only in onGranted.
                requestPermissionsWithGuide(
                    title = getString(R.string.permission_ble_title),
                    description = getString(R.string.permission_ble_content),
                    imageRes = R.mipmap.img_bluetooth,
                    onGranted = {
                        NavigationHelper.navigate(
                            this@AddDeviceFragment,
                            R.id.action_addDeviceFragment_to_autoFoundDeviceFragment
                        )
                    },
                    onDenied = {
                        showPermissionGuide(getString(R.string.permission_ble_guide))
                    },
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
        }

        // 设置产品分组列表
        mDataBinding.rvProductGroup.apply {
            ToolbarHelper.setupRecyclerView(this, productGroupAdapter)
        }

        // 列表项点击事件
        productGroupAdapter.setOnSafeItemClickListener(500L) { adapter, _, position ->
            val item = adapter.items[position] as ProductGroup
            // The group's name and id are passed to the product list screen.
            val action = AddDeviceFragmentDirections.toProductList(
                item.name,
                item.id
            )
            NavigationHelper.navigate(this@AddDeviceFragment, action)
        }
    }

    override fun observeData() {
        // Any emission, including an empty list, replaces the loading state with content.
        viewModel.productGroups.observe(this) { groups ->
            mStateLayout.showContent()
            productGroupAdapter.submitList(groups)
        }

        viewModel.scanResult.observe(this) { codeResponse ->
            if (codeResponse != null && codeResponse.codeType == QrCodeActionType.DEVICE.action) {
                // Values are cast as nullable strings, so an absent key yields null rather than
                // throwing.
                val deviceSn = codeResponse.codeParam["device_sn"] as String?
                val model = codeResponse.codeParam["model"] as String?
                if (deviceSn.isNullOrBlank() || model.isNullOrBlank()) {
                    QtTrackAgent.onEventObject(
                        mActivity,
                        "app-lc-device-regerror",
                        mapOf("errorCode" to 2)
                    )
                    ToastUtils.showToast(getString(R.string.scan_code_fail), mActivity)
                } else {
                    val action =
                        AddDeviceFragmentDirections.toDeviceDetail(model, deviceSn)
                    NavigationHelper.navigate(
                        this@AddDeviceFragment,
                        action
                    )
                }
            } else {
                // Reports the same errorCode 2 as a device code with missing fields, so the event
                // does not separate the two cases.
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-device-regerror",
                    mapOf("errorCode" to 2)
                )
                ToastUtils.showToast(getString(R.string.scan_code_fail), mActivity)
            }
        }
    }

    override fun loadData() {
        viewModel.loadProductGroups()
    }

    // 按钮菜单点击回调
    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns true when the item is handled, and false so other menu items fall through to
        // default handling.
        return when (menuItem.itemId) {
            R.id.menu_scan -> {
                requestPermissionsWithGuide(
                    title = getString(R.string.permission_scan_title),
                    description = getString(R.string.permission_scan_content),
                    imageRes = R.mipmap.img_camera,
                    onGranted = {
                        scanLauncher.launch(Intent(mActivity, ScannerActivity::class.java))
                    },
                    onDenied = {
                        showPermissionGuide(getString(R.string.permission_scan_guide))
                    },
                    Manifest.permission.CAMERA
                )
                // Reports the click as consumed straight away, since the permission result arrives
                // later through the callbacks.
                true
            }
            R.id.menu_search -> {
                NavigationHelper.navigate(this, R.id.action_addDeviceFragment_to_productSearchFragment)
                true
            }
            else -> {
                false
            }
        }
    }

    // 扫描结果回调方法
    private fun onScanResult(result: ActivityResult) {
        // If no result intent comes back, for example when the scanner closes without setting one,
        // the method returns without a toast.
        val data = result.data ?: return
        if (data.getStringExtra("scan_result").isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.scan_code_fail), mActivity)
            return
        }
        // The non-null assertion rests on the blank check above.
        val scanResult = data.getStringExtra("scan_result")!!
        // The raw scanned text is sent under the key "code", and the outcome comes back through
        // the scanResult observer.
        viewModel.scanDevice(hashMapOf("code" to scanResult))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes all BleManager connections when the view goes, including after a nearby search
        // started from this screen.
        BleManager.get().closeAll()
    }
}
