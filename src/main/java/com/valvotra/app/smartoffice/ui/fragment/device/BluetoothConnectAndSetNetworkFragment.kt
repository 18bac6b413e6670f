/*
 * Sets up a device's Wi-Fi over Bluetooth LE, then waits for the device to report it is online.
 * loadData sets up BleManager to scan for a name built from productKey and sn; the first named
 * device it finds is connected. A connection subscribes to notifications and opens
 * SelectWifiFragment, whose result (Wi-Fi name and password) is written to the device by sendData.
 * Status comes back by two routes, notification packets parsed by UdpParser and the view model's
 * UDP LiveData, and both go through handleUdpStatus, which may start a countdown that polls
 * queryDeviceStatus. The flags isWaitingResponse, canShowDialog, shouldReportTimeout and job are
 * shared by all of these paths and decide which timers and dialogs may still fire.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import coil.load

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bhm.ble.BleManager
import com.bhm.ble.attribute.BleOptions
import com.bhm.ble.data.BleDescriptorGetType
import com.bhm.ble.device.BleDevice
import com.bhm.ble.utils.BleUtil
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.UDPModel
import com.valvotra.app.smartoffice.databinding.FragmentBluetoothConnectBinding
import com.valvotra.app.smartoffice.ext.addOnBackPressedCallback
import com.valvotra.app.smartoffice.ext.countDownCoroutines
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.quick.qt.analytics.QtTrackAgent

import config.ApiConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ktx.navigateBack
import ktx.navigateTo
import ktx.singleClick
import ktx.toast

import org.koin.androidx.viewmodel.ext.android.viewModel

import util.HexUtil
import utils.UdpParser
import utils.WifiDataUtil

class BluetoothConnectAndSetNetworkFragment : BaseFragment<BluetoothConnectViewModel, FragmentBluetoothConnectBinding>() {

    val navArgs: BluetoothConnectAndSetNetworkFragmentArgs by navArgs()
    private val viewModel: BluetoothConnectViewModel by viewModel()

    private val viewModelInstance: BluetoothConnectViewModel
        get() = viewModel

    /**
     * Set only on a successful connection; sendData does nothing while it is null.
     */
    private var bleDevice: BleDevice? = null
    private var sn: String = ""
    private var productKey: String = ""
    /**
     * Starts true and is cleared by any status update or error dialog, so the 50-second check in
     * sendData starts polling only if nothing has come back by then.
     */
    private var isWaitingResponse: Boolean = true
    /**
     * Cleared while an error dialog is showing so that repeated failures from BLE callbacks,
     * polling and LiveData open only one dialog; each dialog button sets it back to true.
     */
    private var canShowDialog: Boolean = true

    /**
     * Holds the scope passed to the countdown's start lambda; being non-null means a countdown is
     * running, and startCountdown uses this to refuse a second one.
     */
    private var job: CoroutineScope? = null

    /**
     * Turned off once the device is online, so a countdown that finishes afterwards does not show
     * the timeout dialog.
     */
    private var shouldReportTimeout = true

    override fun getLayoutId(): Int = R.layout.fragment_bluetooth_connect

    /**
     * With time 0 the start lambda queries at once, and each tick from 12 down to 1 queries again.
     * With time 3 only ticks 9 down to 1 query, because of the check it <= 12 - time. A tick of 0
     * cancels the scope, and the finish lambda clears job and shows the timeout dialog (type 2)
     * unless the device was already reported online.
     */
    fun startCountdown(time: Long = 0L) {
        if (job == null) {
            countDownCoroutines(12, 10, { scope ->
                job = scope
                if (time == 0L) {
                    viewModelInstance.queryDeviceStatus(sn)
                }
            }, {
                if (it == 0) {
                    job?.cancel()
                }
                if (it <= 12 - time && it > 0) {
                    viewModelInstance.queryDeviceStatus(sn)
                }
            }, {
                job = null
                if (shouldReportTimeout) {
                    showErrorDialog(2)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        sn = navArgs.sn
        productKey = navArgs.model
        setupBackNavigation()
        mDataBinding.ivBack.singleClick {
            showExitDialog()
        }
        val drawable = APNGDrawable(ResourceStreamLoader(context, R.raw.device_connect))
        mDataBinding.ivConnect.load(drawable)
        mDataBinding.tvTitle.text = getString(R.string.connect_bluetooth_loading)
        mDataBinding.tvDesc.text = "连接蓝牙过程中请勿关闭 App 或设备"

        // The request key is SelectWifiFragment's simple class name, so this listener catches that
        // screen's result when the user comes back from it, including after the 5 GHz and
        // wrong-password dialogs send them there again.
        setFragmentResultListener(SelectWifiFragment::class.java.simpleName) { _, bundle ->
            val wifiName = bundle.getString("key_wifi_name")
            val wifiPassword = bundle.getString("key_wifi_password")
            // A blank name or password leaves this screen altogether rather than sending an
            // incomplete setup packet.
            if (wifiName.isNullOrBlank() || wifiPassword.isNullOrBlank()) {
                this@BluetoothConnectAndSetNetworkFragment.navigateBack()
            } else {
                mDataBinding.tvTitle.text = "设备配网中"
                mDataBinding.tvDesc.text = "配网过程中请勿关闭 App 或设备"
                // Reads the values from the bundle again and asserts non-null, which the blank
                // check above makes sure of.
                val data = WifiDataUtil.buildWifiData(
                    bundle.getString("key_wifi_name")!!,
                    bundle.getString("key_wifi_password")!!
                )
                sendData(data)
            }
        }
    }

    private fun setupBackNavigation() {
        // dispatch is lateinit and is only assigned here, so initView must run before onResume and
        // onPause touch it. The lambda returns true, so the back press is consumed and only the
        // exit dialog appears.
        dispatch = mActivity.addOnBackPressedCallback(this) {
            showExitDialog()
            true
        }
    }

    /**
     * May be called for each scan hit, since startBleScan calls it for every named device reported
     * before the scan is stopped here on success.
     */
    fun connectDevice(device: BleDevice) {
        BleManager.get().connect(device) {
            onConnectFail { _, _ ->
                showErrorDialog()
            }
            // Results with no device name are ignored, so the screen keeps waiting for another
            // callback.
            onConnectSuccess { bleDevice, _ ->
                if (bleDevice.deviceName != null) {
                    this@BluetoothConnectAndSetNetworkFragment.bleDevice = bleDevice
                    BleManager.get().stopScan()//连接成功，停止扫描
                    // Notifications are enabled before moving to the Wi-Fi screen so that no reply
                    // to the later write is missed.
                    enableNotify(bleDevice)
                    this@BluetoothConnectAndSetNetworkFragment.navigateTo(
                        BluetoothConnectAndSetNetworkFragmentDirections.actionToSelectWifiFragment(
                            navArgs.wifiType,
                            navArgs.model,
                            navArgs.sn
                        )
                    )
                }
            }
            // A disconnect starts status polling rather than showing an error; startCountdown
            // ignores it if a countdown is already running.
            onDisConnected { _, _, _, _ ->
                startCountdown()
            }
        }
    }

    /**
     * Hands the base class the same Koin-injected instance this fragment observes.
     */
    override fun createViewModel(): BluetoothConnectViewModel {
        return viewModel
    }

    /**
     * Confirming leaves the screen, and onDestroyView then tears down BLE. Cancelling only closes
     * the dialog.
     */
    private fun showExitDialog() {
        val builder = MaterialDialog(mActivity)
        builder.customView(R.layout.dialog_simple, noVerticalPadding = true)
        builder.lifecycleOwner(this@BluetoothConnectAndSetNetworkFragment)
        builder.cancelable(true).cancelOnTouchOutside(true).cornerRadius(8f)
        val confirmDialogView = builder.getCustomView()
        confirmDialogView?.apply {
            findViewById<TextView>(R.id.tv_confirm).apply {
                text = getString(R.string.exit)
                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                singleClick {
                    this@BluetoothConnectAndSetNetworkFragment.navigateBack()
                    builder.dismiss()
                }
            }

            findViewById<TextView>(R.id.tv_cancel).apply {
                text = getString(R.string.cancel)
                singleClick {
                    builder.dismiss()
                }
            }

            findViewById<TextView>(R.id.tv_content).apply {
                text = getString(R.string.exit_add_device)
            }
        }
        builder.show()
    }

    /**
     * Serial numbers of 1 to 5 characters get six zeros in front so the last-6 substring cannot go
     * out of range. For example sn "123" becomes "000000123", and the name is
     * DELI_<productKey>_000123. An sn of 6 or more characters is used as is, and an empty sn
     * leaves only DELI_<productKey>.
     */
    private fun configureBleManager() {
        var bleSn = sn
        if (sn.length in 1..5) {
            bleSn = "000000$sn"
        }
        // Advertised name: DELI_<productKey>_<last 6 characters of sn>
        val bleName = if (bleSn.isNotBlank()) {
            "DELI_${productKey}_${bleSn.substring(bleSn.length - 6)}"
        } else {
            "DELI_${productKey}"
        }

        BleManager.get().init(mActivity.application, BleOptions.Builder()
            .setScanDeviceName(bleName)
            .isContainScanDeviceName(false)
            .setScanMillisTimeOut(60000L)
            .setConnectMillisTimeOut(5000L)
            .setOperateMillisTimeOut(5000L)
            .setConnectRetryCountAndInterval(5, 1000L)
            .build())
    }

    /**
     * Errors may come from BLE callbacks or coroutines, so the dialog is posted to the UI thread.
     * It is skipped when the fragment is not resumed or another dialog is already up.
     */
    fun showErrorDialog(type: Int = 0) {
        if (isResumed && canShowDialog) {
            mActivity.runOnUiThread { showConnectError(type) }
        }
    }

    /**
     * Type 0 is a connection failure and logs error code 4. Type 1 is a network setup failure and
     * type 2 is a timeout, and both log code 6. Other values show the sheet without filling its
     * text or logging anything.
     */
    private fun showConnectError(errType: Int) {
        // Clearing isWaitingResponse stops a pending 50-second check in sendData from starting
        // polling behind the dialog.
        isWaitingResponse = false
        MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
            .cancelable(false)
            .lifecycleOwner(this@BluetoothConnectAndSetNetworkFragment)
            .cancelOnTouchOutside(false)
            .cornerRadius(24f)
            .apply {
                canShowDialog = false
                customView(
                    R.layout.dialog_device_network_error,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false
                )
                val confirmDialogView = getCustomView()
                confirmDialogView?.apply {

                    when (errType) {
                        0 -> {
                            findViewById<TextView>(R.id.tv_error_title).apply {
                                text = getString(R.string.connect_device_fail)
                            }
                            findViewById<TextView>(R.id.tv_error_reason_one).apply {
                                text = "手机距离设备太远，蓝牙信号弱"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_two).apply {
                                text = "未开启手机或设备蓝牙"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_three).apply {
                                visibility = View.VISIBLE
                                text = "手机蓝牙功能有故障"
                            }
                            QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 4, "sn" to sn, "networkType" to 1))
                        }

                        1 -> {
                            findViewById<TextView>(R.id.tv_error_title).apply {
                                text = "设备配网失败"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_one).apply {
                                text = "路由器限制设备连接网络"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_two).apply {
                                text = "路由器无网络或IP地址异常"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_three).apply {
                                visibility = View.VISIBLE
                                text = "认证失败，联系售后：400-123-4567"
                            }
                            QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 6, "sn" to sn, "networkType" to 1))
                        }

                        2 -> {
                            findViewById<TextView>(R.id.tv_error_title).apply {
                                text = "设备配网超时"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_one).apply {
                                text = "手机距离设备太远，蓝牙信号弱"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_two).apply {
                                text = "手机蓝牙功能故障"
                            }
                            findViewById<TextView>(R.id.tv_error_reason_three).apply {
                                visibility = View.VISIBLE
                                text = "Wi-Fi信号弱"
                            }
                            QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 6, "sn" to sn, "networkType" to 1))
                        }
                    }

                    // Retry starts a fresh scan. The BleManager configuration set in loadData is
                    // reused.
                    findViewById<View>(R.id.tv_retry).apply {
                        singleClick {
                            canShowDialog = true
                            startBleScan()
                            dismiss()
                        }
                    }

                    findViewById<View>(R.id.iv_close).apply {
                        singleClick {
                            canShowDialog = true
                            dismiss()
                            this@BluetoothConnectAndSetNetworkFragment.navigateBack()
                        }
                    }

                    // Leaves this screen first and then opens the help page, so going back from
                    // the web page does not return to this screen.
                    findViewById<View>(R.id.tv_help).apply {
                        singleClick {
                            canShowDialog = true
                            dismiss()
                            this@BluetoothConnectAndSetNetworkFragment.navigateBack()
                            this@BluetoothConnectAndSetNetworkFragment.navigateTo(BluetoothConnectAndSetNetworkFragmentDirections.actionToWebFragment(ApiConfig.getServerCommonHost() + "eplus/docs/eplus_dev/errordevnetworks#2%E8%AE%BE%E5%A4%87%E8%BF%9E%E6%8E%A5%E7%BD%91%E7%BB%9C%E8%B6%85%E6%97%B6%E5%A4%B1%E8%B4%A5"))
                        }
                    }
                }
                show()
            }
    }

    /**
     * Any running scan is stopped first so a retry starts a new one. When Bluetooth is unsupported
     * or off, only a toast is shown and nothing else runs.
     */
    private fun startBleScan() {
        if (BleManager.get().isBleSupport() && BleManager.get().isBleEnable()) {
            if (BleManager.get().isScanning()) {
                BleManager.get().stopScan()
            }
            BleManager.get().startScan {
                onLeScan { bleDevice, _ ->
                    if (bleDevice.deviceName != null) {
                        connectDevice(bleDevice)
                    }
                }

                onScanFail {
                    showErrorDialog()
                }

                // An error is shown only when the scan ends with both result lists empty. A scan
                // that found devices but never connected shows nothing here.
                onScanComplete { bleDeviceList, bleDeviceDuplicateRemovalList ->
                    if (bleDeviceList.isEmpty() && bleDeviceDuplicateRemovalList.isEmpty()) {
                        showErrorDialog()
                    }
                }
            }
        } else {
            toast(getString(R.string.please_open_bluetooth), requireContext())
        }
    }

    /**
     * Status byte 0 starts polling, with an immediate query when adding a device (time 0) or
     * skipping the first three ticks otherwise (time 3). Status -1 queries again after 5 seconds
     * with the extra flag true. Status 1 is a setup failure. Status -2 is sorted by errorCode: -6
     * is a timeout, -5 is the 5 GHz dialog, -3 is the wrong-password dialog, and anything else is
     * a setup failure. A null model or any other status only clears isWaitingResponse.
     */
    fun handleUdpStatus(udpModel: UDPModel?) {
        isWaitingResponse = false
        if (udpModel?.loadContent != null && udpModel.loadContent?.deviceStatus == 0.toByte()) {
            startCountdown(if (navArgs.isAddDevice) 0L else 3L)
        } else if (udpModel?.loadContent != null && udpModel.loadContent?.deviceStatus == (-1).toByte()) {
            lifecycleScope.launch {
                delay(5000)
                viewModelInstance.queryDeviceStatus(sn, true)
            }
        } else if (udpModel?.loadContent != null && udpModel.loadContent?.deviceStatus == 1.toByte()) {
            showErrorDialog(1)
            QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 10, "sn" to sn, "networkType" to 1))
        } else if (udpModel?.loadContent != null && udpModel.loadContent?.deviceStatus == (-2).toByte()) {
            if (udpModel.loadContent!!.errMsg != null) {
                if (udpModel.loadContent!!.errMsg!!.errorCode == (-6).toByte()) {
                    showErrorDialog(2)
                } else if (udpModel.loadContent!!.errMsg!!.errorCode == (-5).toByte()) {
                    QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 8, "sn" to sn, "networkType" to 1))
                    // These two dialogs check only canShowDialog, not isResumed as showErrorDialog
                    // does.
                    if (canShowDialog) {
                        mActivity.runOnUiThread { showNo5GhzDialog() }
                    }
                } else if (udpModel.loadContent!!.errMsg!!.errorCode == (-3).toByte()) {
                    QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 7, "sn" to sn, "networkType" to 1))
                    if (canShowDialog) {
                        mActivity.runOnUiThread { showWifiPasswordErrorDialog() }
                    }
                } else {
                    showErrorDialog(1)
                }
            } else {
                showErrorDialog(1)
            }
        }
    }

    /**
     * Confirm sends the user back to SelectWifiFragment and sets isWaitingResponse again. The new
     * credentials then come through the fragment result listener set up in initView.
     */
    private fun showNo5GhzDialog() {
        val builder = MaterialDialog(mActivity)
        canShowDialog = false
        builder.customView(R.layout.dialog_one_button, noVerticalPadding = true)
        builder.cancelable(false).cancelOnTouchOutside(false).cornerRadius(8f)
        val confirmDialogView = builder.getCustomView()
        confirmDialogView?.apply {
            findViewById<TextView>(R.id.tv_operate).apply {
                text = getString(R.string.confirm)
                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                singleClick {
                    canShowDialog = true
                    isWaitingResponse = true
                    this@BluetoothConnectAndSetNetworkFragment.navigateTo(
                        BluetoothConnectAndSetNetworkFragmentDirections.actionToSelectWifiFragment(
                            navArgs.wifiType,
                            navArgs.model,
                            navArgs.sn
                        )
                    )
                    builder.dismiss()

                }
            }

            findViewById<TextView>(R.id.tv_content).text = "设备不支持 5 GHz 网络，请切换至 2.4GHz"
        }
        builder.show()
    }

    /**
     * Works the same way as the 5 GHz dialog, with only the message different. It is reached when
     * the device reports errorCode -3.
     */
    private fun showWifiPasswordErrorDialog() {
        val builder = MaterialDialog(mActivity)
        canShowDialog = false
        builder.customView(R.layout.dialog_one_button, noVerticalPadding = true)
        builder.cancelable(false).cancelOnTouchOutside(false).cornerRadius(8f)
        val confirmDialogView = builder.getCustomView()
        confirmDialogView?.apply {
            findViewById<TextView>(R.id.tv_operate).apply {
                text = getString(R.string.confirm)
                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                singleClick {
                    canShowDialog = true
                    isWaitingResponse = true
                    this@BluetoothConnectAndSetNetworkFragment.navigateTo(
                        BluetoothConnectAndSetNetworkFragmentDirections.actionToSelectWifiFragment(
                            navArgs.wifiType,
                            navArgs.model,
                            navArgs.sn
                        )
                    )
                    builder.dismiss()
                }
            }

            findViewById<TextView>(R.id.tv_content).text = "WI-FI密码错误"
        }
        builder.show()
    }

    override fun loadData() {
        configureBleManager()
        startBleScan()
    }

    /**
     * Subscribes to characteristic ff01 of service ff00. Replies may span several notification
     * packets, so hex text is collected in receivedData, and the whole buffer is parsed again
     * after every packet until UdpParser returns a message with content.
     */
    fun enableNotify(it: BleDevice) {
        BleManager.get().notify(it, "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            BleDescriptorGetType.Default) {
            onNotifyFail { _, t ->
                Log.e("ble", "notify error: $t")
            }
            onCharacteristicChanged { _, data ->

                val hexString = HexUtil.bytesToHexString(data)

                // A packet with the frame header starts a new message, others are appended to it
                if (hexString.startsWith("40444cfa", true)) {
                    // The buffer is reset only when a header packet arrives, not after a message
                    // has been handled, so later packets without a header are added after an
                    // already parsed message.
                    receivedData = hexString
                } else {
                    receivedData += hexString
                }
                val udp = UdpParser.parse(receivedData)
                if (udp != null && udp.loadContent != null) {
                    handleUdpStatus(udp)

                }
            }
        }
    }

    /**
     * Hex text from all packets of the message being received, starting at the last header packet.
     */
    private var receivedData = ""

    private lateinit var dispatch: OnBackPressedCallback

    /**
     * Writes the hex payload to characteristic ff02, passing 20 to BleUtil.subpackage as the
     * packet size. At the same time it asks the view model to look for the device over UDP.
     */
    fun sendData(data: String) {
        bleDevice?.let {
            isWaitingResponse = true
            BleManager.get().writeData(
                it,
                "0000ff00-0000-1000-8000-00805f9b34fb",
                "0000ff02-0000-1000-8000-00805f9b34fb",
                BleUtil.subpackage(HexUtil.hexStringToBytes(data), 20)
            ) {
                onWriteSuccess { _, _, _, _ ->
                }
                onWriteFail { _, _, _, throwable ->
                    Log.e("ble", "onWriteFailure: $throwable")
                    showErrorDialog(2)
                }
            }
            viewModelInstance.searchDeviceUdp(productKey, sn)

            // Runs in lifecycleScope, so it is cancelled with the fragment. If no status or error
            // has cleared isWaitingResponse after 50 seconds, polling starts.
            lifecycleScope.launch {
                delay(50000)
                if (isWaitingResponse) {
                    startCountdown()
                }
            }
        }
    }

    override fun observeData() {
        viewModelInstance.getUdpModel().observe(this) {
            handleUdpStatus(it)
        }

        // Being online wins over everything else: timeout reporting is turned off, the screen
        // closes, and the caller gets request_set_network set to true. A not-online status with
        // first true logs code 9 and shows a setup failure. With first false nothing happens and
        // polling goes on.
        viewModelInstance.getStatusPair().observe(this) {
            if (it.second.isOnline) {
                shouldReportTimeout = false
                this@BluetoothConnectAndSetNetworkFragment.navigateBack()
                setFragmentResult("request_set_network", bundleOf("key_set_network" to true))
            } else if (it.first) {
                QtTrackAgent.onEventObject(mActivity, "app-lc-device-regerror", mapOf("errorCode" to 9, "sn" to sn, "networkType" to 1))
                showErrorDialog(1)
            }
        }
    }

    /**
     * Clears the keep-screen-on flag set in initView, then stops scanning, disconnects and closes
     * all BLE connections, so a later attempt starts without old connections.
     */
    override fun onDestroyView() {
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BleManager.get().run {
            if (isScanning()) {
                stopScan()
            }
            disConnectAll()
            closeAll()
        }
        super.onDestroyView()
    }

    /**
     * The back callback is active only while this fragment is resumed, so it does not catch back
     * presses meant for SelectWifiFragment while that screen is on top.
     */
    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }
}
