/*
 * Runs the screen that puts a device onto Wi-Fi over a direct link. loadData asks the view model
 * for the networks the device can see, and observeData sends that answer either to a
 * network-picker screen or to a no-Wi-Fi dialog. The picker returns the chosen SSID, password and
 * auth type as a fragment result, and these are sent to the device through sendParams. A
 * command-success signal then starts a countdown that polls the device status by serial number. If
 * the device reports online, this screen closes and posts a success result; if the countdown ends
 * first, a timeout bottom sheet appears.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.device

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentBluetoothConnectBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ext.startCountdown
import com.valvotra.app.smartoffice.viewmodel.WifiDirectConnectViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.quick.qt.analytics.QtTrackAgent
import config.ApiConfig
import util.NavigationHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import helpers.clickThrottle
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 无线直连模式，配网操作
 */
class WifiDirectConnectFragment :
    BaseFragment<WifiDirectConnectViewModel, FragmentBluetoothConnectBinding>() {

    /**
     * Routes back presses to the exit dialog. It is assigned in initView and toggled in onPause
     * and onResume, so those must not run before initView or the lateinit access throws.
     */
    private lateinit var dispatch: OnBackPressedCallback
    private val args: WifiDirectConnectFragmentArgs by navArgs()

    /**
     * Holds the scope handed over by startCountdown's onStart. Nothing in this class resets it to
     * null, so each fragment instance starts at most one countdown.
     */
    private var connectJob: CoroutineScope? = null
    /**
     * Cleared once the device reports online, so a countdown that finishes later does not show the
     * timeout sheet after success.
     */
    private var errorDialogEnabled: Boolean = true
    /**
     * Set once Wi-Fi parameters have been sent; from then on onNetworkStateChanged ignores network
     * changes.
     */
    private var wifiConfigured: Boolean = false

    // Resolved from this fragment's own store and dependency scope
    private val viewModel: WifiDirectConnectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            WifiDirectConnectViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Hands the lazily resolved instance to BaseFragment. The lazy uses no locking, so the first
     * access should come from a single thread.
     */
    override fun createViewModel(): WifiDirectConnectViewModel = viewModel

    override fun observeData() {
        // An empty list means the device sees no networks. Otherwise the list becomes the argument
        // array of the select-network screen, whose choice comes back through the result listener
        // set in initView.
        viewModel.getPrinterList().observe(this) {
            if (it.isEmpty()) {
                showNoWifiDialog()
            } else {
                NavigationHelper.navigate(
                    this,
                    WifiDirectConnectFragmentDirections.actionToSelectDeviceWifi(it.toTypedArray())
                )
            }
        }

        viewModel.getCommandSuccess().observe(this) {
            if (it) {
                // A new device is polled at once. Otherwise a delay of 3 skips the immediate poll
                // in onStart and narrows the polling ticks from 1..12 to 1..9.
                val delay = if (args.isAddDevice) {
                    0L
                } else {
                    3L
                }
                startDeviceConnection(delay)
            }
        }

        // A failed list request is handled the same way as an empty list.
        viewModel.getListFailed().observe(this) {
            if (it) {
                showNoWifiDialog()
            }
        }

        // A failed parameter send shows the timeout sheet, which does nothing unless the fragment
        // is resumed.
        viewModel.getSendFailed().observe(this) {
            if (it) {
                showTimeoutDialog()
            }
        }

        viewModel.getDeviceStatus().observe(this) {
            if (it.isOnline) {
                // Must be cleared before leaving, so the countdown's onFinished skips the timeout
                // sheet.
                errorDialogEnabled = false
                NavigationHelper.navigateBack(this)
                // Tells the caller under request_set_network that the device came online. No
                // failure path posts any result.
                setFragmentResult("request_set_network", Bundle().apply {
                    putBoolean("key_set_network", true)
                })
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_bluetooth_connect

    override fun initView(savedInstanceState: Bundle?) {
        // A back press opens the exit confirmation instead of leaving directly.
        dispatch = addBackPressedCallback(mContext, this) {
            showExitDialog()
            true
        }
        mDataBinding.ivBack.clickThrottle {
            showExitDialog()
        }

        val ivConnect = mDataBinding.ivConnect
        // The animated PNG is decoded from a raw resource and passed to Coil as the request data,
        // with the image view as the target.
        val drawable = APNGDrawable(ResourceStreamLoader(context, R.raw.device_connect))
        Coil.imageLoader(ivConnect.context)
            .enqueue(ImageRequest.Builder(ivConnect.context).data(drawable).target(ivConnect).build())
        mDataBinding.tvTitle.setText("连接设备中，请稍等...")
        mDataBinding.tvDesc.setText("连接设备过程中请勿关闭 App 或设备")

        // Listens under the picker's simple class name, so the picker must post its result under
        // that same key. Any blank field ends the flow by navigating back without sending
        // anything.
        setFragmentResultListener(SelectDeviceWifiFragment::class.java.simpleName) { _, result ->
            val ssid = result.getString("key_wifi_name")
            if (ssid.isNullOrBlank()) {
                NavigationHelper.navigateBack(this)
                return@setFragmentResultListener
            }
            val password = result.getString("key_wifi_password")
            if (password.isNullOrBlank()) {
                NavigationHelper.navigateBack(this)
                return@setFragmentResultListener
            }
            val auth = result.getString("key_wifi_authenc")
            if (auth.isNullOrBlank()) {
                NavigationHelper.navigateBack(this)
                return@setFragmentResultListener
            }

            mDataBinding.tvTitle.setText("设备配网中")
            mDataBinding.tvDesc.setText("配网过程中请勿关闭 App 或设备")

            // The values are read again here for the keys ssid, authenc and key. After the blank
            // checks above, toString cannot yield the text null.
            val params = hashMapOf<String, String>()
            params["ssid"] = result.getString("key_wifi_name").toString()
            params["authenc"] = result.getString("key_wifi_authenc").toString()
            params["key"] = result.getString("key_wifi_password").toString()
            viewModel.sendParams(params)
            wifiConfigured = true
        }
    }

    override fun loadData() {
        // Starts the flow; the answer arrives through getPrinterList or getListFailed in
        // observeData.
        viewModel.loadPrinterWifiList()
    }

    private fun showTimeoutDialog() {
        // Returns unless the fragment is resumed, so a timeout while the screen is paused shows
        // nothing and logs no error event.
        if (isResumed.not()) return

        QtTrackAgent.onEventObject(
            mContext,
            "app-lc-device-regerror",
            mapOf<String, Any>(
                "errorCode" to 6,
                "sn" to args.sn,
                "networkType" to 2
            )
        )
        // A non-cancelable bottom sheet: the user can leave only through one of its three actions,
        // and each of them closes this screen.
        val dialog =
            MaterialDialog(mContext, BottomSheet(LayoutMode.WRAP_CONTENT))
                .cancelable(false)
                .cornerRadius(24f)
                .cancelOnTouchOutside(false)
                .customView(
                    R.layout.dialog_device_network_error,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false
                )

        dialog.getCustomView()?.let { view ->
            view.findViewById<TextView>(R.id.tv_error_title).setText("设备连接网络超时")
            view.findViewById<TextView>(R.id.tv_error_reason_one).setText("手机与设备热点断开连接")
            view.findViewById<TextView>(R.id.tv_error_reason_two).setText("附近没有可用的Wi-Fi")
            // Only two reasons are listed here, so the third row is hidden.
            view.findViewById<TextView>(R.id.tv_error_reason_three).visibility = View.GONE

            view.findViewById<View>(R.id.tv_retry).clickThrottle {
                NavigationHelper.navigateBack(this)
                dialog.dismiss()
            }
            view.findViewById<ImageView>(R.id.iv_close).clickThrottle {
                dialog.dismiss()
                NavigationHelper.navigateBack(this)
            }
            // Closes this screen first and then opens the help page, whose address is the
            // configured base URL plus a fixed document path.
            view.findViewById<TextView>(R.id.tv_help).clickThrottle {
                dialog.dismiss()
                NavigationHelper.navigateBack(this)
                NavigationHelper.navigate(
                    this,
                    WifiDirectConnectFragmentDirections.actionToWebView(
                        ApiConfig.getBaseUrl() + "eplus/docs/eplus_dev/errordevnetworks#2%E8%AE%BE%E5%A4%87%E8%BF%9E%E6%8E%A5%E7%BD%91%E7%BB%9C%E8%B6%85%E6%97%B6%E5%A4%B1%E8%B4%A5"
                    )
                )
            }
        }
        dialog.show()
    }

    /**
     * Unlike the timeout sheet, this dialog has no resumed check and is bound to the fragment's
     * lifecycle. Its only button closes this screen.
     */
    fun showNoWifiDialog() {
        val dialog = MaterialDialog(mContext)
            .customView(R.layout.dialog_one_button, noVerticalPadding = true)
            .lifecycleOwner(this)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .cornerRadius(8f)
        dialog.getCustomView()?.let { view ->
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText("附近没有可用的Wi-Fi")
            view.findViewById<TextView>(R.id.tv_content).setText("请重新尝试将设备靠近路由器，获取Wi-Fi信号")
            view.findViewById<TextView>(R.id.tv_operate).apply {
                setText(getString(R.string.confirm))
                setTextColor(ContextCompat.getColor(mContext, R.color.deep_blue))
                clickThrottle {
                    NavigationHelper.navigateBack(this@WifiDirectConnectFragment)
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * The only dialog here that back or an outside touch can dismiss. Confirm closes this screen,
     * while cancel only closes the dialog.
     */
    private fun showExitDialog() {
        val dialog =
            MaterialDialog(mContext)
                .customView(R.layout.dialog_simple, noVerticalPadding = true)
                .lifecycleOwner(this)
                .cancelable(true)
                .cancelOnTouchOutside(true)
                .cornerRadius(8f)

        dialog.getCustomView()?.let { view ->
            view.findViewById<TextView>(R.id.tv_confirm).apply {
                setText(getString(R.string.exit))
                setTextColor(ContextCompat.getColor(mContext, R.color.deep_red))
                clickThrottle {
                    NavigationHelper.navigateBack(this@WifiDirectConnectFragment)
                    dialog.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_cancel).apply {
                setText(getString(R.string.cancel))
                clickThrottle {
                    dialog.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_content).setText(getString(R.string.exit_add_device))
        }
        dialog.show()
    }

    /**
     * Polls the device status by sn during a 12-step countdown; what each tick value means is
     * decided by startCountdown. With delay 0 the first poll runs in onStart, and onFinished shows
     * the timeout sheet unless the device has already come online.
     */
    fun startDeviceConnection(delay: Long = 0L) {
        if (connectJob == null) {
            startCountdown(
                this@WifiDirectConnectFragment,
                maxSeconds = 12,
                interval = 10,
                onStart = {
                    connectJob = it
                    if (delay == 0L) {
                        viewModel.loadDeviceStatus(args.sn)
                    }
                },
                onInterval = {
                    if (it == 0) {
                        // A tick value of 0 cancels the stored scope.
                        connectJob?.cancel()
                    }
                    if (it in 1..(12 - delay)) {
                        // The range 1..(12 - delay) gives ticks 1..12 for delay 0 and 1..9 for
                        // delay 3.
                        viewModel.loadDeviceStatus(args.sn)
                    }
                },
                onFinished = {
                    if (errorDialogEnabled) {
                        showTimeoutDialog()
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Disabled while paused, so the exit dialog only intercepts back presses while this screen
        // is resumed; onResume turns it back on.
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }

    override fun onNetworkStateChanged(networkState: Int) {
        super.onNetworkStateChanged(networkState)
        if (wifiConfigured) return

        // A state of 0 while resumed shows a dialog saying the link to the device hotspot dropped.
        // Its button closes this screen only if the fragment is still resumed, and it dismisses
        // the dialog either way.
        if (networkState == 0 && isResumed) {
            val dialog = MaterialDialog(mContext).apply {
                customView(R.layout.dialog_one_button, noVerticalPadding = true)
                setCancelable(false)
                lifecycleOwner(this@WifiDirectConnectFragment)
                setCanceledOnTouchOutside(false)
                cornerRadius(8f)
            }

            dialog.getCustomView()?.let { view ->
                view.findViewById<TextView>(R.id.tv_operate).apply {
                    setText(getString(R.string.confirm))
                    setTextColor(ContextCompat.getColor(mContext, R.color.deep_blue))
                    clickThrottle {
                        if (isResumed) {
                            NavigationHelper.navigateBack(this@WifiDirectConnectFragment)
                        }
                        dialog.dismiss()
                    }
                }
                view.findViewById<TextView>(R.id.tv_content)
                    .setText("已断开与设备的连接，请重新连接设备热点")
            }
            dialog.show()
        }
    }
}
