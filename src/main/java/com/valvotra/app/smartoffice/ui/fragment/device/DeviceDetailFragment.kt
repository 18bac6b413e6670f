/*
 * Shows the detail page of one device, named by the serial and model in the navigation arguments,
 * and turns its single action button into one of three flows: the device is unbound, bound with
 * permission, or bound without permission. loadData asks the view model for the device, using the
 * stored user id. observeData fills the views from the result and sets productInfo, online,
 * bindStatus and the pending organisation fields. The click handler set up in initView reads those
 * fields later, so until the detail arrives, bindStatus is 0 and productInfo is null, and the
 * button does nothing.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.bhm.ble.BleManager
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DeviceConnectProtocolType
import com.valvotra.app.smartoffice.data.bean.HomeGroupCodeEnum
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.databinding.FragmentDeviceDetailBinding
import com.valvotra.app.smartoffice.ext.isLocationEnabled
import com.valvotra.app.smartoffice.ext.requestPermissionWithDialog
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.viewmodel.DeviceDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.quick.qt.analytics.QtTrackAgent
import config.ApiConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSession
import store.stringPreference
import util.ToastUtils
import utils.clickWithTrigger
import utils.navigateBack
import utils.navigateTo
import utils.setToolbar

class DeviceDetailFragment : BaseFragment<DeviceDetailViewModel, FragmentDeviceDetailBinding>() {
    /**
     * Supplies the sn, model and isDirectAddDevice values used by loading, display and every
     * navigation call.
     */
    val args by navArgs<DeviceDetailFragmentArgs>()
    /**
     * Null until the first detail emission; while null, a tap in the unbound state has no effect.
     */
    private var productInfo: ProductDetailInfo? = null

    // 0: not bound, 1: bound with permission, 2: bound without permission
    private var bindStatus = 0
    /**
     * For a directly added device, decides whether a tap goes straight to the add screen (online)
     * or first through network setup (offline).
     */
    private var online = false
    val detailViewModel: DeviceDetailViewModel by viewModel()

    /**
     * Preference-backed with an empty default and passed unchanged to loadDevice.
     */
    private val userId by stringPreference("")
    /**
     * Written only when the user taps the button in bindStatus 1, just before MainActivity is
     * restarted.
     */
    private var orgId by stringPreference("")
    private var orgName by stringPreference("")

    /**
     * Hold the bound device's organisation from the detail; they reach the preference-backed orgId
     * and orgName only on that tap, so viewing the page alone never switches organisation.
     */
    private var orgId3 = ""
    private var orgName3 = ""

    /**
     * Four preference-backed serial slots; each permitted detail emission writes at most one of
     * them, picked by the product group code.
     */
    private var mCurrentCheckInSn by stringPreference("")
    private var mCurrentBgyKqSn by stringPreference("")
    private var mCurrentPrinterSn by stringPreference("")
    private var mCurrentBgyDoorSn by stringPreference("")

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_detail
    }

    /**
     * Hands the base class the same Koin-provided instance that this fragment observes and loads
     * through.
     */
    override fun createViewModel(): DeviceDetailViewModel {
        return detailViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            // The toolbar is registered as the title bar while the status bar is white with dark
            // icons.
            titleBar(mDataBinding.toolbar)
            init()
        }
        mDataBinding.toolbar.setToolbar(onLeftButtonClick = {
            navigateBack()
        })
        mDataBinding.tvAction.clickWithTrigger(500) {
            // Copies the text shown at that moment, which observeData sets to "SN:" followed by
            // the serial, so the copied text includes that prefix.
            val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip =
                ClipData.newPlainText(getString(R.string.device_sn), mDataBinding.tvAction.text.toString().trim())
            clipboardManager.setPrimaryClip(primaryClip)
            ToastUtils.showToast(getString(R.string.copy_sn_success), mActivity)
        }
        mDataBinding.tvName.clickWithTrigger(500) {
            // Branches on the bindStatus last set by observeData.
            when (bindStatus) {
                0 -> {
                    productInfo?.let { product ->
                        if (!args.isDirectAddDevice) {
                            navigateTo(
                                DeviceDetailFragmentDirections.actionToDeviceNetworkGuide(
                                    product.model,
                                    args.sn, online,
                                    true
                                )
                            )
                        } else {
                            if (!online) {
                                //连接设备
                                if (product.connectProtocol == DeviceConnectProtocolType.BLE_NETWORK.code) {
                                    // BleManager is initialised with the application before its
                                    // Bluetooth state is queried.
                                    BleManager.get().init(mActivity.application)
                                    // Bluetooth and location services must both be on; if either
                                    // is off, only the toast is shown and no navigation happens.
                                    if (!BleManager.get().isBleEnable() ||
                                        !mActivity.isLocationEnabled()
                                    ) {
                                        ToastUtils.showToast(
                                            getString(R.string.please_open_bluetooth),
                                            mActivity
                                        )
                                    } else {
                                        // Asks for the five permissions listed below; when they
                                        // are granted it opens Wi-Fi setup, otherwise it shows the
                                        // permission guide.
                                        requestPermissionWithDialog(
                                            getString(R.string.permission_ble_title),
                                            getString(R.string.permission_ble_content),
                                            R.mipmap.img_bluetooth,
                                            {
                                                val wifiType = product.wifiType
                                                // The two branches differ only in the first
                                                // argument: a null wifiType is passed as an empty
                                                // string.
                                                if (wifiType != null) {
                                                    navigateTo(
                                                        DeviceDetailFragmentDirections.actionToWifiConfig(
                                                            wifiType,
                                                            product.model,
                                                            args.sn,
                                                            true
                                                        )
                                                    )
                                                } else {
                                                    navigateTo(
                                                        DeviceDetailFragmentDirections.actionToWifiConfig(
                                                            "",
                                                            product.model,
                                                            args.sn,
                                                            true
                                                        )
                                                    )
                                                }
                                            },
                                            {
                                                showPermissionGuide(
                                                    getString(R.string.permission_ble_guide)
                                                )
                                            },
                                            "android.permission.BLUETOOTH_SCAN",
                                            "android.permission.BLUETOOTH_CONNECT",
                                            "android.permission.BLUETOOTH_ADVERTISE",
                                            "android.permission.ACCESS_FINE_LOCATION",
                                            "android.permission.ACCESS_COARSE_LOCATION"
                                        )
                                    }
                                } else {
                                    navigateTo(
                                        DeviceDetailFragmentDirections.actionToDeviceNetworkGuide(
                                            product.model,
                                            args.sn, online,
                                            true
                                        )
                                    )
                                }
                                // Registered on every offline tap, even one stopped by the
                                // Bluetooth check. A later screen that posts "request_set_network"
                                // with key_set_network true sends the user on to the add screen. A
                                // false or absent key reads as false and does nothing.
                                setFragmentResultListener("request_set_network") { _, bundle ->
                                    val result = bundle.getBoolean("key_set_network")
                                    if (result) {
                                        navigateTo(
                                            DeviceDetailFragmentDirections.actionToAddDevice(
                                                product.model,
                                                args.sn
                                            )
                                        )
                                    }
                                }
                            } else {
                                // An online device skips network setup and goes straight to adding
                                // it.
                                navigateTo(
                                    DeviceDetailFragmentDirections.actionToAddDevice(
                                        product.model,
                                        args.sn
                                    )
                                )
                            }
                        }
                    }
                }

                // Adopts the device's organisation: it writes the stored org fields, refreshes the
                // session, and reopens MainActivity with a slide animation.
                1 -> {
                    orgId = orgId3
                    orgName = orgName3
                    AppSession.refresh()
                    startActivity(Intent(mActivity, MainActivity::class.java))
                    mActivity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    // The current activity is finished after the new one starts, so back does not
                    // return to this page.
                    mActivity.finish()
                }

                2 -> {
                    // Without permission, opens a help page at ApiConfig.webBaseUrl plus a fixed
                    // path.
                    navigateTo(
                        DeviceDetailFragmentDirections.actionToWebView(
                            ApiConfig.webBaseUrl + "eplus/docs/eplus_app/nodevcompetence"
                        )
                    )
                }
            }
        }
    }

    override fun loadData() {
        // The result arrives through deviceDetail, which observeData watches.
        detailViewModel.loadDevice(userId, args.model, args.sn)
    }

    override fun observeData() {
        // Every emission reapplies all views and state, so a later detail replaces the earlier
        // bindStatus and org values.
        detailViewModel.deviceDetail.observe(this) {
            // The serial shown comes from the navigation arguments, not from the loaded detail.
            mDataBinding.tvAction.text = "SN:" + args.sn
            mDataBinding.ivDeviceIcon.load(it.product.icon) {
                placeholder(R.drawable.ic_default_device)
                error(R.drawable.ic_default_device)
            }
            productInfo = it.product
            online = it.isOnline
            val bindInfo = it
            // Three outcomes: no bindInfo gives status 0 (add device), bindInfo with permission
            // gives 1 (use now), and bindInfo without permission gives 2 (see resolution).
            if (bindInfo.bindInfo != null) {
                if (bindInfo.bindInfo!!.hasPermission) {
                    ApiConfig.saveGroupCode(it.product.groupCode)
                    // Both sides are lowercased, so a group code of "KQ" and an enum code of "kq"
                    // match. A group code that matches none of the four still gives status 1, but
                    // writes no serial slot.
                    when (it.product.groupCode.toString().lowercase()) {
                        HomeGroupCodeEnum.BGDY.code.lowercase() -> {
                            mCurrentPrinterSn = bindInfo.sn
                        }

                        HomeGroupCodeEnum.KQ.code.lowercase() -> {
                            mCurrentBgyKqSn = bindInfo.sn
                        }

                        HomeGroupCodeEnum.MJ.code.lowercase() -> {
                            mCurrentBgyDoorSn = bindInfo.sn
                        }

                        HomeGroupCodeEnum.CHECKIN.code.lowercase() -> {
                            mCurrentCheckInSn = bindInfo.sn
                        }
                    }
                    bindStatus = 1
                    orgId3 = bindInfo.bindInfo!!.orgId
                    orgName3 = bindInfo.bindInfo!!.orgName
                    mDataBinding.tvStatus.text = bindInfo.bindInfo!!.deviceName
                    mDataBinding.tvName.visibility = View.VISIBLE
                    mDataBinding.tvName.text = getString(R.string.immediately_use)
                } else {
                    // Records a tracking event with errorCode 1 and the serial before showing the
                    // no-permission state.
                    QtTrackAgent.onEventObject(
                        mActivity, "app-lc-device-regerror", mapOf(
                            "errorCode" to 1,
                            "sn" to args.sn
                        )
                    )
                    bindStatus = 2
                    // Shows the device name followed by a fixed suffix.
                    mDataBinding.tvStatus.text = bindInfo.bindInfo!!.deviceName + "暂无使用权限"
                    mDataBinding.tvName.visibility = View.VISIBLE
                    mDataBinding.tvName.text = getString(R.string.see_resolvent)
                }
            } else {
                bindStatus = 0
                // An unbound device shows the product name, because there is no bound device name
                // to show.
                mDataBinding.tvStatus.text = bindInfo.product.name
                mDataBinding.tvName.visibility = View.VISIBLE
                mDataBinding.tvName.text = getString(R.string.add_device)
            }
        }
    }
}
