/*
 * Drives a Bluetooth pairing screen that scans for a device whose name is built from the
 * navigation arguments, connects to it, subscribes to a characteristic and writes a fixed command,
 * then sends part of the reply to the view model for a server-side check. initData starts the
 * chain (initBleManager, then startScan), and each stage's callback starts the next: scan,
 * connect, notify, write, reply. Every failure along the way logs an analytics event and goes
 * through showConnectFailDialogIfResumed, whose retry button restarts the scan. observeData
 * handles the check result, and onDestroyView stops scanning and releases every connection.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import util.HexUtil
import com.bhm.ble.BleManager
import com.bhm.ble.attribute.BleOptions
import com.bhm.ble.data.BleDescriptorGetType
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentBluetoothConnectBinding
import com.valvotra.app.smartoffice.ext.addBackPressHandler
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.quick.qt.analytics.QtTrackAgent
import common.clicks
import common.navigate
import common.navigateBack
import config.ApiConfig
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * 蓝牙连接页面
 */
class BluetoothConnectFragment : BaseFragment<BluetoothConnectViewModel, FragmentBluetoothConnectBinding>() {

    /**
     * Koin supplies the view model, and createViewModel returns this same instance so BaseFragment
     * and this class share it.
     */
    private val viewModel: BluetoothConnectViewModel by viewModel()
    override fun getLayoutId() = R.layout.fragment_bluetooth_connect
    private val args: BluetoothConnectFragmentArgs by navArgs()
    private lateinit var dispatch: OnBackPressedCallback
    /**
     * Mutable because initBleManager may pad it with leading zeros; the padded value is then used
     * in analytics events and in checkDeviceAvailable.
     */
    private var sn: String = ""
    private var productCode: String = ""

    override fun createViewModel(): BluetoothConnectViewModel = viewModel

    /**
     * 连接设备
     */
    @SuppressLint("MissingPermission")
    private fun connectDevice(bleDevice: BleDevice) {
        // Runs for each named device the scan reports; on success it goes straight on to
        // enableNotify.
        BleManager.get().connect(bleDevice) {

            onConnectFail { _, _ ->
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-device-regerror",
                    mapOf(
                        "errorCode" to 4,
                        "sn" to sn,
                        "networkType" to 3
                    )
                )
                // Callbacks may arrive off the main thread, so the dialog goes through the helper
                // that posts to the UI thread.
                showConnectFailDialogIfResumed()
            }

            onConnectSuccess { bleDevice, _ ->
                enableNotify(bleDevice)
            }
        }
    }


    /**
     * 返回弹窗
     */
    private fun showExitDialog() {
        val dialog = MaterialDialog(mActivity)
        dialog.customView(R.layout.dialog_simple, null, false, true)
        // Binding the dialog to this fragment's lifecycle dismisses it when the fragment is
        // destroyed.
        dialog.lifecycleOwner(this)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(8f)
        dialog.getCustomView()?.let { view ->
            view.findViewById<TextView>(R.id.tv_confirm).apply {
                text = getString(R.string.exit)
                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                // Confirming leaves the screen; onDestroyView then stops the scan and closes the
                // connections.
                clicks {
                    navigateBack()
                    dialog.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_cancel).apply {
                text = getString(R.string.cancel)
                clicks {
                    dialog.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.exit_add_device)
        }
        dialog.show()

    }


    /**
     * 蓝牙模块初始化
     */
    private fun initBleManager() {
        // SNs of 1 to 5 characters get six leading zeros, so the six-character substring below
        // cannot go out of range. For example, "123" becomes "000000123".
        if (sn.length >= 1 && sn.length < 6) {
            sn = "000000$sn"
        }

        val bleName = if (sn.isNotBlank()) {
            // Keeps the last six characters, so the padded "000000123" gives the suffix "000123",
            // and the scan name is "DELI_" plus productCode plus "_000123". A blank SN gives a
            // name with no suffix.
            val shortSn = sn.substring(sn.length - 6)
            "DELI_${productCode}_$shortSn"
        } else {
            "DELI_$productCode"
        }
        val bleManager = mActivity.application
        // Must run before startScan because the scan name is set here. The scan times out after
        // 60000 ms, connect and operations after 5000 ms, and connecting is retried 5 times at a
        // 1000 ms interval.
        BleManager.get().init(
            bleManager,
            BleOptions.Builder()
                .setScanDeviceName(bleName)
                .setEnableLog(false)
                .setScanMillisTimeOut(1000 * 60L)
                .setConnectMillisTimeOut(5000)
                .setOperateMillisTimeOut(5000)
                .setConnectRetryCountAndInterval(5, 1000)
                .build()
        )
    }

    /**
     * 蓝牙通知订阅
     */
    @SuppressLint("MissingPermission")
    private fun enableNotify(device: BleDevice) {
        val serviceUuid = "0000ff00-0000-1000-8000-00805f9b34fb"
        val uuid = "0000ff02-0000-1000-8000-00805f9b34fb"
        // The same characteristic is used both for notifications and for the write, so the
        // device's reply comes back through onCharacteristicChanged below.
        BleManager.get()
            .notify(
                device, serviceUuid, uuid, BleDescriptorGetType.Default
            ) {

                this.onNotifyFail { _, _ ->
                    QtTrackAgent.onEventObject(
                        mActivity,
                        "app-lc-device-regerror",
                        mapOf(
                            "errorCode" to 4,
                            "sn" to sn,
                            "networkType" to 3
                        )
                    )
                    showConnectFailDialogIfResumed()
                }
                this.onNotifySuccess { _ ->
                    BleManager.get().writeData(
                        device,
                        serviceUuid,
                        uuid, HexUtil.hex2byte("fe7d4c4f5645090131eca5a5a5a5a5a5a5a5a5a5")
                    ) {
                        this.onWriteFail { _, _, _, _ ->
                            showConnectFailDialogIfResumed()
                        }
                    }
                }

                //接收到的响应数据
                this.onCharacteristicChanged { _, data: ByteArray ->

                    try {
                        val value = HexUtil.byte2hex(data)
                        // Removes the known prefix from the hex string and keeps the first 16 hex
                        // characters. A shorter reply throws here, and the catch below reports it
                        // as a connection failure.
                        val deviceDataHex =
                            value.replace("FE7D4C4F56450908", "").substring(0, 16)

                        val snHex = deviceDataHex.substring(2, 8)

                        val productSn = HexUtil.parseHex(snHex)
                        val deviceSn = productSn.toString()
                        // Takes the last 8 of the 16 hex characters, that is, characters 8 to 15,
                        // as the value passed to the check.
                        val deviceCrc = deviceDataHex
                            .substring(deviceDataHex.length - 8, deviceDataHex.length)

                        // The link is dropped before the server check; the outcome arrives through
                        // getCheckResult in observeData.
                        BleManager.get().disConnectAll()
                        viewModel.checkDeviceAvailable(productCode, sn, deviceCrc)
                    } catch (e: Exception) {
                        QtTrackAgent.onEventObject(
                            mActivity,
                            "app-lc-device-regerror",
                            mapOf(
                                "errorCode" to 4,
                                "sn" to sn,
                                "networkType" to 3
                            )
                        )
                        // Any exception while parsing the reply takes the same failure path as a
                        // connect failure.
                        showConnectFailDialogIfResumed()
                    }
                }
            }

    }

    /**
     * 设备SN连接失败弹窗
     */
    private fun showConnectFailDialog() {
        // A bottom sheet that can't be cancelled or dismissed by touching outside, so the user
        // must choose retry, close or help.
        val dialog = MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .lifecycleOwner(this)
            .cornerRadius(24f)
        dialog.customView(R.layout.dialog_device_network_error, null, false, true, false)
        dialog.getCustomView()?.let { view ->
            view.findViewById<TextView>(R.id.tv_error_title).text = getString(R.string.connect_device_fail)
            view.findViewById<TextView>(R.id.tv_error_reason_one).text = "手机距离设备太远，蓝牙信号弱"
            view.findViewById<TextView>(R.id.tv_error_reason_two).text = "未开启手机或设备蓝牙"
            view.findViewById<TextView>(R.id.tv_error_reason_three).apply {
                visibility = View.VISIBLE
                text = "手机蓝牙功能有故障"
            }

            view.findViewById<TextView>(R.id.tv_retry).clicks {
                // Scans again with the options already set in initBleManager; init is not
                // repeated.
                startScan()
                dialog.dismiss()
            }

            view.findViewById<ImageView>(R.id.iv_close).clicks {
                dialog.dismiss()
                navigateBack()
            }

            view.findViewById<TextView>(R.id.tv_help).clicks {
                dialog.dismiss()
                // Leaves this screen first, then opens the help page in the web view.
                navigateBack()
                //网络帮助
                navigate(
                    BluetoothConnectFragmentDirections.actionToWebView(
                        ApiConfig.getQtWebUrl() + "eplus/docs/eplus_dev/errordevnetworks#3%E8%93%9D%E7%89%99%E8%BF%9E%E6%8E%A5%E8%B6%85%E6%97%B6"
                    )
                )
            }
        }
        dialog.show()
    }

    /**
     * Failures that arrive while the fragment is paused or stopped show no dialog. Otherwise the
     * dialog is posted to the UI thread, since BLE callbacks may run on other threads.
     */
    private fun showConnectFailDialogIfResumed() {
        if (isResumed) {
            mActivity.runOnUiThread {
                showConnectFailDialog()
            }
        }
    }

    /**
     * 开始扫描蓝牙
     */
    private fun startScan() {
        BleManager.get().startScan {
            // Any device with a non-null name found by the scan is connected; the scan itself is
            // limited by the name set through setScanDeviceName in initBleManager.
            onLeScan { bleDevice, _ ->
                if (bleDevice.deviceName != null) {
                    connectDevice(bleDevice)
                }

            }
            onScanFail { _ ->
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-device-regerror",
                    mapOf(
                        "errorCode" to 4,
                        "sn" to sn,
                        "networkType" to 3
                    )
                )
                showConnectFailDialogIfResumed()
            }
            onScanComplete { scanResultList: List<BleDevice>, realTimeScanResult: List<BleDevice> ->
                if (scanResultList.isEmpty() && realTimeScanResult.isEmpty()) {
                    QtTrackAgent.onEventObject(
                        mActivity,
                        "app-lc-device-regerror",
                        mapOf(
                            "errorCode" to 4,
                            "sn" to sn,
                            "networkType" to 3
                        )
                    )
                    showConnectFailDialogIfResumed()
                }
            }
        }
    }

    override fun observeData() {
        // Receives the result of checkDeviceAvailable, which is started by the reply handler in
        // enableNotify.
        viewModel.getCheckResult().observe(this) {
            if (it.result) {
                navigateBack()
                // Tells whichever screen listens on "request_set_network" that the device check
                // passed.
                setFragmentResult(
                    "request_set_network", Bundle().apply {
                        putBoolean("key_set_network", true)
                    }
                )
            } else {
                // Unlike the scan and connect failures (4, 3), this uses errorCode 5 and
                // networkType 2, and it reports args.sn, which is never padded.
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-device-regerror",
                    mapOf(
                        "errorCode" to 5,
                        "sn" to args.sn,
                        "networkType" to 2
                    )
                )
                showConnectFailDialogIfResumed()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the screen on during pairing; onDestroyView clears the flag.
        mActivity.window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        sn = args.sn
        productCode = args.model
        // dispatch must be set here before onResume or onPause run, because both use it and it is
        // lateinit.
        dispatch = mActivity.addBackPressHandler(this) {
            showExitDialog()
            true
        }

        with(mDataBinding) {
            ivBack.clicks {
                showExitDialog()
            }
            //帧动画
            val loadingDrawable = APNGDrawable(
                com.github.penfeizhou.animation.loader.ResourceStreamLoader(
                    context,
                    R.raw.device_connect
                )
            )

            // Coil loads the APNG drawable into the image view so that it plays as the loading
            // animation.
            coil.Coil.imageLoader(ivConnect.context)
                .enqueue(
                    coil.request.ImageRequest.Builder(ivConnect.context)
                        .data(loadingDrawable)
                        .target(ivConnect)
                        .build()
                )

            tvTitle.text = getString(R.string.connect_bluetooth_loading)
            tvDesc.text = "连接蓝牙过程中请勿关闭 App 或设备"
        }
    }

    override fun initData() {
        // Order matters: the BLE options, including the scan name, must be in place before
        // scanning starts.
        initBleManager()
        startScan()
    }

    override fun onDestroyView() {
        mActivity.window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Stops the scan and closes all connections so BLE callbacks no longer reach this fragment
        // after its view is gone.
        BleManager.get().let {
            if (it.isScanning()) {
                it.stopScan()
            }
            it.disConnectAll()
            it.closeAll()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Turns the back-press handler off while the fragment is not in the foreground; onResume
        // turns it back on.
        dispatch.run {
            isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        dispatch.run {
            isEnabled = true
        }
    }
}
