/*
 * Scans for Bluetooth LE devices whose advertised name has a fixed prefix, asks the view model for
 * product details on each hit, and lists the products flagged as auto-discoverable. Tapping a
 * listed product connects to its address, subscribes to a notify characteristic, writes a
 * handshake frame, and gathers notification chunks until they parse into a device id. It then
 * disconnects and navigates to the device detail screen. A countdown started with each scan shows
 * a bottom sheet if nothing was found; retry restarts both. The devices list, the receivedHex
 * buffer, the writeActive flag and the job scope are shared across these callbacks.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import util.ClickBinder
import com.bhm.ble.BleManager
import com.bhm.ble.attribute.BleOptions
import com.bhm.ble.data.BleDescriptorGetType
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bhm.ble.device.BleDevice
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.databinding.FragmentAutoFoundDeviceBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.ui.adapter.AutoFoundDeviceAdapter
import com.valvotra.app.smartoffice.viewmodel.AutoFoundDeviceViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.koin.androidx.viewmodel.ext.android.viewModel
import protocol.byte2hex
import protocol.checksum
import protocol.hex2byte
import protocol.parseDeviceInfo
import util.ClickThrottle
import util.KeyboardHelper
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper

class AutoFoundDeviceFragment :
    BaseFragment<AutoFoundDeviceViewModel, FragmentAutoFoundDeviceBinding>() {


    /**
     * Holds the scope handed back by countDown's first callback, so the countdown can be cancelled
     * when it reaches zero and in onDestroyView.
     */
    private var job: CoroutineScope? = null

    /**
     * Koin supplies this instance, and createViewModel returns the same one, so the base class and
     * this fragment share one view model.
     */
    private val viewModel: AutoFoundDeviceViewModel by viewModel()

    override fun createViewModel(): AutoFoundDeviceViewModel {
        return viewModel
    }

    override fun observeData() {
        // Each emission pairs product info with the scanned BleDevice. Null values are skipped,
        // and only products with canAutoFound true are listed; the first one swaps the search
        // animation for the list.
        viewModel.foundDevice.observe(this) {
            it ?: return@observe
            if (it.first.canAutoFound != null && true == it.first.canAutoFound) {
                mDataBinding.let { vb ->
                    vb.groupSearch.visibility = View.GONE
                    vb.rvDeviceGroup.visibility = View.VISIBLE
                }
                // The scanned address stored here is what onItemClick later passes to
                // connectDevice.
                it.first.deviceName = it.second.deviceName.toString()
                it.first.deviceMac = it.second.deviceAddress.toString()
                devices.add(it.first)
                // The item was just appended, so its position is the last index: the third device
                // added is announced at position 2.
                adapter.notifyItemInserted(devices.size - 1)
            }
        }
    }

    private val devices: ArrayList<ProductDetailInfo> = arrayListOf()
    private val adapter: AutoFoundDeviceAdapter by lazy { AutoFoundDeviceAdapter(arrayListOf()) }

    /**
     * Hex of the notification chunks received so far for the current frame; cleared on each
     * successful connect.
     */
    private var receivedHex: String = ""
    /**
     * Gates the write-failure toast; it is cleared once device info is parsed, so failures
     * reported during the deliberate disconnect stay silent.
     */
    private var writeActive = true


    override fun getLayoutId(): Int = R.layout.fragment_auto_found_device

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.initToolbar(this, mDataBinding.layoutToolbar.toolbar)
        ToolbarHelper.initTitle(
            mDataBinding.layoutToolbar.toolbar,
            mDataBinding.layoutToolbar.toolbar.context.getString(R.string.search_neerby_device),
            mDataBinding.layoutToolbar.tvTitle
        ) {
            NavigationHelper.navigateUp(this)
        }
        // Plays an animated PNG from a raw resource in the search image through Coil.
        coil.Coil.imageLoader(mDataBinding.ivAutoSearch.context).enqueue(
            coil.request.ImageRequest.Builder(
                mDataBinding.ivAutoSearch.context
            ).data(APNGDrawable(com.github.penfeizhou.animation.loader.ResourceStreamLoader(context, R.raw.auto_found_device)))
                .target(mDataBinding.ivAutoSearch).build()
        )

        ToolbarHelper.initRecyclerView(mDataBinding.rvDeviceGroup, adapter)
        // Hands the fragment's devices list to the adapter; observeData appends to that list and
        // notifies the adapter.
        adapter.submitList(devices)

        // Taps within 500 ms of the last one are dropped, which keeps repeated taps from starting
        // parallel connects.
        ClickBinder
            .setOnDebouncedItemClick(adapter, 500L) { quickAdapter, itemView, position ->
                onItemClick(quickAdapter, itemView, position)
            }
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showLoading()
        // Loading stays visible until a connect failure, a notify or write failure, or a
        // disconnect hides it.
        connectDevice((quickAdapter.items[position] as ProductDetailInfo).deviceMac)
    }

    /**
     * The manager must be initialised before scanning; the not-found countdown starts alongside
     * the scan.
     */
    override fun loadData() {
        initBleManager()
        startScan()
        showNotFoundDialog()
    }

    private fun showNotFoundDialog() {
        // The first lambda stores the countdown scope, the second cancels that scope when the tick
        // value reaches 0, and the last one decides whether to show the not-found sheet.
        countDown(this, 20, 1,
            { c -> job = c },
            {
                if (it == 0) {
                    job?.let { c ->
                        c.cancel()
                    }
                }
            },
            {
                // The sheet appears only if no product was listed. The scan is stopped first, and
                // the isResumed check keeps the dialog from opening while the fragment is not in
                // the foreground.
                if (devices.isEmpty()) {
                    BleManager.get().stopScan()
                    if (isResumed) {
                        // 展示自动搜索未搜索到设备的弹窗
                        MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .cornerRadius(24f).also { builder ->
                                builder.customView(
                                    R.layout.dialog_device_network_error,
                                    null,
                                    false,
                                    true,
                                    false
                                )
                                builder.getCustomView()?.also { helper ->
                                    helper.findViewById<TextView>(R.id.tv_error_title).text = "查找不到设备"
                                    helper.findViewById<TextView>(R.id.tv_error_reason_one).text = "设备接通电源，并开启设备蓝牙"
                                    helper.findViewById<TextView>(R.id.tv_error_reason_two).text = "请开启手机蓝牙"
                                    val tvReason3 = helper.findViewById<TextView>(R.id.tv_error_reason_three)
                                    tvReason3.visibility = View.VISIBLE
                                    tvReason3.text = "若仍无法发现设备，请通过扫码或选择型号添加"
                                    val tvRetry = helper.findViewById<View>(R.id.tv_retry)
                                    tvRetry.setOnClickListener {
                                        // 500ms 内忽略重复点击
                                        val currentTimeMillis = System.currentTimeMillis()
                                        // A 500 ms throttle keyed on this view's last click time;
                                        // Checkable views bypass it. Retry restarts the scan and a
                                        // fresh countdown before dismissing.
                                        if (currentTimeMillis - ClickThrottle.getLastClickTime(tvRetry) > 500L || tvRetry is Checkable) {
                                            ClickThrottle.setLastClickTime(tvRetry, currentTimeMillis)
                                            startScan()
                                            showNotFoundDialog()
                                            builder.dismiss()
                                        }
                                    }
                                    // The sheet ignores back and outside touches, so with the
                                    // close icon hidden, retry and cancel are the only exits.
                                    helper.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                                    helper.findViewById<TextView>(R.id.tv_help).apply {
                                        text = "　取消　"
                                        setOnClickListener {
                                            // 500ms 内忽略重复点击
                                            val currentTimeMillis = System.currentTimeMillis()
                                            // The same 500 ms throttle as retry; cancel leaves
                                            // this screen by navigating up.
                                            if (currentTimeMillis - ClickThrottle.getLastClickTime(this) > 500L || this is Checkable) {
                                                ClickThrottle.setLastClickTime(this, currentTimeMillis)
                                                NavigationHelper.navigateUp(this@AutoFoundDeviceFragment)
                                                builder.dismiss()
                                            }
                                        }
                                    }
                                }
                                builder.show()
                            }

                    }
                }
            }
        )
    }

    private fun initBleManager() {
        // Scans time out after 20000 ms, and connects and operations after 5000 ms. A failed
        // connect is retried up to 5 times, 1000 ms apart. connectDevice calls this again before
        // each connect.
        BleManager.get().init(
            mActivity.application,
            BleOptions.Builder()
                .setEnableLog(false)
                .setScanMillisTimeOut(20000)
                .setConnectMillisTimeOut(5000)
                .setOperateMillisTimeOut(5000)
                .setConnectRetryCountAndInterval(5, 1000)
                .build()
        )
    }


    private fun startScan() {
        // Scanning needs BLE support and Bluetooth switched on; otherwise only a toast is shown. A
        // running scan is stopped first, so a retry does not overlap it.
        if (BleManager.get().isBleSupport() && BleManager.get().isBleEnable()) {
            if (BleManager.get().isScanning()) {
                BleManager.get().stopScan()
            }
            BleManager.get().startScan {
                this.onLeScan { device, _ ->
                    val deviceName = device.deviceName?.takeIf { name ->
                        name.startsWith("DELI_")
                    } ?: return@onLeScan
                    StringBuilder().append("onScanning: ").append(deviceName)
                    val s = deviceName.split("_")
                    // The product code is the name without the prefix and without its last
                    // underscore segment. For example, "DELI_AB12_X9" splits with last "X9" and
                    // yields "AB12". A name with one segment such as "DELI_AB" yields "AB",
                    // because "_AB" no longer occurs once the prefix is removed.
                    val proCode = deviceName.replace("DELI_", "").replace("_" + s.last(), "")
                    viewModel.loadProductDetail(proCode, device)
                }
                onScanFail {
                }
                onScanComplete { bleDeviceList, bleDeviceDuplicateRemovalList ->
                    // 扫描完成回调，可检查结果列表
                    if (bleDeviceList.isEmpty() && bleDeviceDuplicateRemovalList.isEmpty()) {
                    }
                }
            }
        } else {
            ToastUtils.show(getString(R.string.please_open_bluetooth), mActivity)
        }
    }

    private fun connectDevice(addrOrName: String) {
        initBleManager()
        // A blank address fails at once with the same toast as a failed connect.
        if (addrOrName.isNotBlank()) {
            BleManager.get().connect(addrOrName) {
                onConnectFail { device, connectFailType ->
                    hideLoading()
                    ToastUtils.show("设备连接失败", mActivity)
                }
                // Each connection starts with an empty buffer. The handshake is written here and
                // again once the notify subscription reports success.
                onConnectSuccess { device, gatt ->
                    receivedHex = ""
                    enableNotify(device)
                    sendHandshake(device)
                }
                // This also fires after the deliberate disconnect that follows a successful parse,
                // which hides loading before navigation.
                onDisConnected { isActiveDisConnected, device, gatt, status ->
                    hideLoading()
                }
            }
        } else {
            hideLoading()
            ToastUtils.show("设备连接失败", mActivity)
        }
    }

    /* 写数据 */
    private fun sendHandshake(device: BleDevice) {
        // The frame is a fixed hex payload with its checksum appended, converted to bytes and
        // written to the ff02 characteristic of the ff00 service.
        BleManager.get().writeData(
            device,
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff02-0000-1000-8000-00805f9b34fb",
            hex2byte("40444cfa010000${checksum("40444cfa010000")}")
        ) {
            onWriteSuccess { bleDevice, service, characteristic, value ->
                val hex = byte2hex(value)
                StringBuilder().append("onWriteSuccess: $hex")
            }
            onWriteFail { bleDevice, service, writeShould, throwable ->
                if (writeActive) {
                    Log.e("ble", "onWriteFailure: $throwable")
                    hideLoading()
                    ToastUtils.show("设备连接失败", mActivity)
                }
            }
        }
    }

    /* 订阅通道（通知） */
    private fun enableNotify(device: BleDevice) {
        BleManager.get().notify(
            device,
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            BleDescriptorGetType.Default
        ) {
            onNotifyFail { bleDevice, throwable ->
                Log.e("ble", "notify error: $throwable")
                hideLoading()
                ToastUtils.show("设备连接失败", mActivity)
            }
            onCharacteristicChanged { bleDevice, value ->
                val chunkHex = byte2hex(value)
                // A chunk that begins with the frame prefix starts a new buffer, and any other
                // chunk is appended. Chunks "40444cfa01" then "ab" give "40444cfa01ab".
                receivedHex = if (chunkHex.startsWith("40444cfa", ignoreCase = true)) {
                    chunkHex
                } else {
                    receivedHex + chunkHex
                }
                // 解析消息报文
                val model = parseDeviceInfo(receivedHex)
                // Parsing runs after every chunk. While the result or its deviceId is null or
                // blank, the code waits for more chunks.
                if (model?.loadContent?.deviceId.isNullOrBlank()) return@onCharacteristicChanged
                StringBuilder().append("onCharacteristicChanged: $model")
                // Cleared before stopping notify and disconnecting, so write failures caused by
                // the teardown raise no toast.
                writeActive = false
                BleManager.get().stopNotify(
                    device,
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff01-0000-1000-8000-00805f9b34fb",
                    BleDescriptorGetType.Default
                )
                BleManager.get().disConnect(
                    device
                )
                // Navigation is posted to the UI thread. model is non-null here, because a null
                // model makes the deviceId check above return early.
                mActivity.runOnUiThread {
                    NavigationHelper.navigate(
                        this@AutoFoundDeviceFragment,
                        AutoFoundDeviceFragmentDirections.actionToDeviceDetail(
                            model!!.loadContent.deviceModel,
                            model.loadContent.deviceId,
                            true
                        )
                    )
                }
            }
            onNotifySuccess {
                // Re-arms write-failure reporting for this connection before sending the
                // handshake.
                writeActive = true
                sendHandshake(device)
            }
        }

    }

    override fun onDestroyView() {
        // Cancels the countdown scope if it is still active, so it stops with the view. Scanning
        // is then stopped and every BLE connection closed.
        if (job?.let {
                it.isActive
            } == true
        )
            job?.let {
                it.cancel()
            }
        super.onDestroyView()
        BleManager.get().stopScan()
        BleManager.get().closeAll()
    }

    override fun onPause() {
        super.onPause()
        // Hides any open soft keyboard whenever the fragment pauses.
        KeyboardHelper.hideKeyboard(this)
    }



}
