/*
 * Shows the pre-pairing screen for one product model and sends the user into the matching pairing
 * flow. loadData asks the view model for the product detail by model. The observer keeps that
 * detail in productInfo and renders its connection tips as HTML in the WebView. Once the agreement
 * box is ticked, Next reads productInfo together with the navigation arguments and picks a route
 * from connectType and connectProtocol: Bluetooth connect, Bluetooth pairing with network setup, a
 * device-hotspot Wi-Fi flow, automatic network connect, or a success page. A fragment result from
 * the pairing flow then either pops back or opens the success page, and BleManager is released
 * when the view is destroyed.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ble.BleManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DeviceConnectProtocolType
import com.valvotra.app.smartoffice.data.bean.DeviceConnectType
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.databinding.FragmentDeviceConfigBinding
import com.valvotra.app.smartoffice.ext.requestPermissionsWithDialog
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.viewmodel.ProductDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import util.ToastUtils
import extension.click
import extension.navigate
import extension.navigateUp
import extension.singleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设备配置页面
 */
class DeviceConfigFragment : BaseFragment<ProductDetailViewModel, FragmentDeviceConfigBinding>() {

    /**
     * The navigation arguments model, sn, isOnline and isAddDevice drive every route below, and
     * model also keys the product detail request.
     */
    val args by navArgs<DeviceConfigFragmentArgs>()
    /**
     * Koin supplies this view model, and createViewModel hands the same instance to the base
     * class, so both share one productDetail source.
     */
    val viewModel: ProductDetailViewModel by viewModel()
    /**
     * This stays null until productDetail first emits. Until then a tap on Next does nothing,
     * because the whole handler runs inside productInfo?.let.
     */
    private var productInfo: ProductDetailInfo? = null

    override fun getLayoutId(): Int = R.layout.fragment_device_config

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.click { navigateUp() }
        mDataBinding.webView.run {
            // 背景设置成透明
            setBackgroundColor(Color.TRANSPARENT)
            // The background drawable's alpha is zeroed as well as the colour being set, so the
            // WebView paints no fill of its own behind the tips HTML.
            background.alpha = 0
        }
        // The whole agreement row acts as the toggle. Each tap flips the checkbox and copies its
        // new state onto Next, so unticking it disables Next again.
        mDataBinding.layoutAgree.singleClick(500L) {
            mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
            // 勾选后才可以点击下一步
            mDataBinding.btnNext.isEnabled = mDataBinding.cbAgree.isChecked
        }
        mDataBinding.btnNext.singleClick(500L) {
            // An APP connectType with the BLE direct-connect protocol goes to Bluetooth connect. A
            // NETWORK connectType branches on isOnline and then on protocol. Every other
            // combination ends in the not-supported toast.
            productInfo?.let { info ->
                if (DeviceConnectType.APP.code == info.connectType) {
                    if (info.connectProtocol == DeviceConnectProtocolType.BLE_DIRECT_CONNECT.code) {
                        // init runs on every tap that reaches this branch, before the support and
                        // enabled checks. onDestroyView releases the manager once for the whole
                        // screen.
                        BleManager.getInstance().init(mActivity.application)
                        // If Bluetooth is unsupported or switched off, a toast is shown and the
                        // lambda returns early, so no permission request and no navigation happen.
                        if (!BleManager.getInstance().isBleSupported() || !BleManager.getInstance().isBleEnabled()) {
                            ToastUtils.show(getString(R.string.please_open_bluetooth), mActivity)
                            return@singleClick
                        }

                        // All five permissions are requested together. Navigation to Bluetooth
                        // connect happens only in onGranted, and onDenied shows a guide hint
                        // instead.
                        requestPermissionsWithDialog(
                            title = getString(R.string.permission_ble_title),
                            content = getString(R.string.permission_ble_content),
                            imageRes = R.mipmap.img_bluetooth,
                            onGranted = {
                                navigate(
                                    DeviceConfigFragmentDirections.toBluetoothConnect(
                                        args.model,
                                        args.sn
                                    )
                                )
                            },
                            onDenied = {
                                showPermissionGuide(
                                    hint = getString(R.string.permission_ble_guide)
                                )
                            },
                            // 声明需要申请的权限
                            permissions = *arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )

                    } else {
                        // An APP-type device whose protocol is anything other than BLE direct
                        // connect is rejected here.
                        ToastUtils.show(getString(R.string.not_support_this_device), mActivity)
                    }
                }
                // 本地配网
                else if (DeviceConnectType.NETWORK.code == info.connectType) {
                    // Only devices not opened through the online path do local pairing. In that
                    // case the protocol picks Bluetooth, the device hotspot, or automatic network
                    // connect.
                    if (!args.isOnline) {
                        if (info.connectProtocol == DeviceConnectProtocolType.BLE_NETWORK.code) {
                            // This is the same Bluetooth gate as the direct-connect branch. On
                            // success it opens the pairing flow that also sets up the network, and
                            // it carries wifiType and isAddDevice along.
                            BleManager.getInstance().init(mActivity.application)
                            if (!BleManager.getInstance().isBleSupported() || !BleManager.getInstance()
                                    .isBleEnabled()
                            ) {
                                ToastUtils.show(getString(R.string.please_open_bluetooth), mActivity)
                                return@singleClick
                            }

                            requestPermissionsWithDialog(
                                title = getString(R.string.permission_ble_title),
                                content = getString(R.string.permission_ble_content),
                                imageRes = R.mipmap.img_bluetooth,
                                onGranted = {
                                    // wifiType为空时传空字符串
                                    info.wifiType?.let {
                                        // A present wifiType is passed unchanged. The run block
                                        // below sends the same route with an empty string instead.
                                        navigate(
                                            DeviceConfigFragmentDirections.toBluetoothConnectAndSetNetwork(
                                                it,
                                                args.model,
                                                args.sn,
                                                args.isAddDevice
                                            )
                                        )
                                    } ?: run {
                                        navigate(
                                            DeviceConfigFragmentDirections.toBluetoothConnectAndSetNetwork(
                                                "",
                                                args.model,
                                                args.sn,
                                                args.isAddDevice
                                            )
                                        )
                                    }
                                },
                                onDenied = {
                                    showPermissionGuide(
                                        hint = getString(R.string.permission_ble_guide)
                                    )
                                },
                                // 声明需要申请的权限
                                permissions = *arrayOf(
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_ADVERTISE,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )

                        } else if (info.connectProtocol == DeviceConnectProtocolType.WIFI_NETWORK.code) {
                            // 需要先连上设备热点，ssid匹配后方可继续
                            requestPermissionsWithDialog(
                                title = getString(R.string.permission_coarse_location_title),
                                content = getString(R.string.permission_coarse_location_content),
                                imageRes = R.mipmap.img_positioning,
                                onGranted = {
                                    val ssid =
                                        if (args.model.isNotBlank() && args.sn.length > 6) {
                                            "ACME_${args.model}_${
                                                args.sn.substring(
                                                    args.sn.length - 6
                                                )
                                            }"
                                        } else {
                                            "ACME_${args.model}"
                                        }
                                    if ((mActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).let { wifiManager ->
                                            wifiManager.isWifiEnabled && wifiManager.connectionInfo.ssid.replace(
                                                "\"", ""
                                            ) == ssid
                                        }) {
                                        // This is reached only when Wi-Fi is on and the current
                                        // SSID, with Android's surrounding double quotes removed,
                                        // equals the expected hotspot name. For example, model X1
                                        // and sn SN00123456 (length 10) take sn.substring(4),
                                        // giving a name ending in _X1_123456. A blank model, or an
                                        // sn of six characters or fewer, leaves just the prefix
                                        // and model.
                                        navigate(
                                            DeviceConfigFragmentDirections.toWifiDirectConnect(
                                                args.model,
                                                args.sn,
                                                args.isAddDevice
                                            )
                                        )
                                    } else {
                                        // 未连接设备热点时弹窗提示
                                        val dialog = MaterialDialog(mActivity)
                                        // The dialog reuses the simple dialog layout. Binding it
                                        // to this fragment's lifecycle lets MaterialDialogs
                                        // dismiss it when the fragment is destroyed.
                                        dialog.customView(R.layout.dialog_simple, noVerticalPadding = true)
                                        dialog.lifecycleOwner(this@DeviceConfigFragment)
                                        dialog.cancelable(true)
                                        dialog.cancelOnTouchOutside(true)
                                        dialog.cornerRadius(8f)
                                        // The texts and buttons are filled in only when a custom
                                        // view is present. Otherwise the dialog still shows, with
                                        // the layout's defaults.
                                        dialog.getCustomView()?.let { view ->
                                            val title = view.findViewById<TextView>(R.id.tv_title)
                                            title.visibility = dialog.view.visibility
                                            title.text = title.context.getString(R.string.not_connect_device_wifi)
                                            val confirm = view.findViewById<TextView>(R.id.tv_confirm)
                                            confirm.text = getString(R.string.go_connect)
                                            confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                                            // Confirm opens the system Wi-Fi settings so the user
                                            // can join the hotspot. A missing settings activity is
                                            // caught and logged, and the dialog is dismissed
                                            // either way.
                                            confirm.singleClick(500L) {
                                                try {
                                                    val intent =
                                                        Intent(Settings.ACTION_WIFI_SETTINGS)
                                                    startActivity(intent)
                                                } catch (e: ActivityNotFoundException) {
                                                    e.printStackTrace()
                                                }
                                                dialog.dismiss()
                                            }
                                            // The cancel button is reused as a help link: it opens
                                            // the web page route at ApiConfig.baseUrl plus a fixed
                                            // docs path, then dismisses the dialog.
                                            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                                            cancel.text = "查看帮助"
                                            cancel.singleClick(500L) {
                                                navigate(
                                                    DeviceConfigFragmentDirections.toWebPage(
                                                        ApiConfig.baseUrl + "eplus/docs/eplus_dev/errordevnetworks#1%E6%9C%AA%E8%BF%9E%E6%8E%A5%E8%AE%BE%E5%A4%87%E7%83%AD%E7%82%B9"
                                                    )
                                                )
                                                dialog.dismiss()
                                            }
                                            // The content ends with the expected SSID in quotes,
                                            // so the user can see exactly which hotspot to join.
                                            view.findViewById<TextView>(R.id.tv_content).text =
                                                getString(R.string.device_hotspot_not_found) + "：“$ssid”"
                                        }
                                        // After coming back from settings, the user must tap Next
                                        // again, because the SSID check runs only inside this
                                        // handler.
                                        dialog.show()
                                    }
                                },
                                onDenied = {
                                    showPermissionGuide(
                                        hint = getString(R.string.permission_coarse_location_guide)
                                    )
                                },
                                // 声明需要申请的权限
                                permissions = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                            )
                        } else if (info.connectProtocol == DeviceConnectProtocolType.NONE.code) {
                            // The NONE protocol needs no permission, Bluetooth or Wi-Fi check on
                            // this screen.
                            navigate(
                                DeviceConfigFragmentDirections.toAutoNetworkConnect(
                                    args.model,
                                    args.sn
                                )
                            )
                        } else {
                            // A NETWORK device with an unrecognised protocol is rejected here.
                            ToastUtils.show(getString(R.string.not_support_this_device), mActivity)
                        }
                    } else {
                        //如果点击的是NETWORK类型的按钮，且是线上跳转过来的就直接显示本地配网成功
                        navigate(
                            DeviceConfigFragmentDirections.toSetNetworkSuccess(
                                args.model,
                                args.sn
                            )
                        )
                    }
                } else {
                    // A connectType that is neither APP nor NETWORK is rejected here.
                    ToastUtils.show(getString(R.string.not_support_this_device), mActivity)
                }
            }
        }
    }

    /**
     * This wires up two inputs: the product detail LiveData, and the result posted by the pairing
     * flow under request_set_network.
     */
    override fun observeData() {
        // 详情
        viewModel.productDetail.observe(this) {
            // The detail is stored before rendering so Next always uses the latest one. Each
            // emission replaces the previous detail and reloads the tips.
            productInfo = it
            // connectTips is loaded as HTML text with a null base URL and a null history URL, as
            // UTF-8.
            mDataBinding.webView.loadDataWithBaseURL(
                null,
                it.connectTips,
                "text/html",
                "UTF-8",
                null
            )
        }

        // 配网结果回调
        setFragmentResultListener("request_set_network") { _, result ->
            if (!args.isAddDevice) {
                // When isAddDevice is false, the result bundle is ignored and this screen just
                // pops back.
                navigateUp()
            } else {
                // Launching in lifecycleScope cancels the delayed navigation if the fragment is
                // destroyed within 300 ms. The success page receives the key_set_network flag from
                // the result.
                lifecycleScope.launch {
                    delay(300)
                    navigate(
                        DeviceConfigFragmentDirections.toSetNetworkSuccess(
                            args.model,
                            args.sn,
                            result.getBoolean("key_set_network")
                        )
                    )
                }
            }
        }
    }

    override fun loadData() {
        // The product detail is requested by the model argument. The observer set up in
        // observeData receives the answer.
        viewModel.loadProductDetail(args.model, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the init calls in the Next handler. It runs on every view destruction,
        // even if no Bluetooth path was taken.
        BleManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        /** 运行时沉浸式 **/
        with(ImmersionBar.with(this, true)) {
            // The bar is reapplied on every resume, so the white status bar with dark icons comes
            // back after returning from other screens or system settings. With fitsSystemWindows
            // off, titleBar is what keeps the toolbar clear of the status bar.
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }
    }

    /**
     * The same Koin-provided instance held by the viewModel property is returned here, not a new
     * one.
     */
    override fun createViewModel(): ProductDetailViewModel = viewModel

}
