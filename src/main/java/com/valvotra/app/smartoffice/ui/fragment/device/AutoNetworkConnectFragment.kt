/*
 * Shows an animated waiting screen while it polls a device's status by the serial number from the
 * navigation arguments, and closes itself once that status reports online. initView sets the
 * back-press interception and the screen text. observeData watches the view model's status pair.
 * loadData drives repeated queries through connectWithTimeout, whose last callback shows an error
 * sheet only if no online status has arrived. On success the fragment pops back and posts a
 * fragment result. The back callback is lateinit, so onPause and onResume rely on initView having
 * assigned it first.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import coil.load
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentBluetoothConnectBinding
import com.valvotra.app.smartoffice.ext.addBackPressCallback
import com.valvotra.app.smartoffice.ext.connectWithTimeout
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import config.ApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.WebRouter
import util.NavigationHelper
import util.clicks

/**
 * 自动联网页
 */
class AutoNetworkConnectFragment :
    BaseFragment<BluetoothConnectViewModel, FragmentBluetoothConnectBinding>() {

    /**
     * Koin supplies this instance, and createViewModel hands the same one to the base class, so
     * both share one status stream.
     */
    private val viewModel: BluetoothConnectViewModel by viewModel()

    override fun createViewModel(): BluetoothConnectViewModel = viewModel

    private val navArgs: AutoNetworkConnectFragmentArgs by navArgs()

    /**
     * Assigned in initView and toggled in onPause/onResume; reading it before initView runs would
     * throw.
     */
    private lateinit var dispatch: OnBackPressedCallback

    /** 是否仍在等待网络 Online，用于决定是否展示错误弹窗 */
    private var waitingForOnline = true

    override fun getLayoutId(): Int = R.layout.fragment_bluetooth_connect

    override fun initView(savedInstanceState: Bundle?) {
        // 注册拦截返回键
        dispatch = mActivity.addBackPressCallback(this) {
            // Every intercepted back press asks for confirmation instead of leaving the page
            // directly.
            showExitDialog()
            true
        }
        mDataBinding.ivBack.clicks { showExitDialog() }
        // The APNG animation is decoded from a raw resource and loaded into the image view through
        // coil.
        val drawable = APNGDrawable(ResourceStreamLoader(context, R.raw.device_connect))
        mDataBinding.ivConnect.load(drawable)
        mDataBinding.tvTitle.text = "查询设备状态中"
        mDataBinding.tvDesc.text = "查询过程中请勿关闭 App 或设备"
    }

    override fun observeData() {
        // 监听设备状态，在线则返回
        viewModel.getStatusPair().observe(this) {
            // Only an online status acts here; offline emissions are ignored, leaving the timeout
            // path to decide.
            if (it.second.isOnline) {
                // Cleared before leaving so a later timeout callback will not show the error sheet
                // over a successful result.
                waitingForOnline = false
                // 网络配置成功退出
                NavigationHelper.popBack(this)
                // The caller listening on "request_set_network" receives true under
                // "key_set_network" to learn that networking succeeded.
                setFragmentResult(
                    "request_set_network",
                    Bundle().apply { putBoolean("key_set_network", true) }
                )
            }
        }
    }

    override fun loadData() {
        // Holds the scope given to the first callback so the retry callback can cancel it later.
        var scope: CoroutineScope? = null
        connectWithTimeout(
            this,
            12,
            10,
            {
                scope = it
                viewModel.queryDeviceStatus(navArgs.sn)
            },
            {
                // 参数为 0 时取消已记录的协程作用域
                if (it == 0) {
                    // After cancelling the recorded scope, the status query below still runs
                    // again.
                    scope?.cancel()
                }
                viewModel.queryDeviceStatus(navArgs.sn)
            },
            {
                // The flag stays true unless an online status was observed, so the error sheet
                // appears only when the device never came online.
                if (waitingForOnline) {
                    showNetworkErrorDialog()
                }
            }
        )
    }

    /**
     * 退出确认弹窗
     */
    private fun showExitDialog() {
        // Confirm leaves the page and dismisses; cancel, an outside touch or back only dismiss and
        // keep polling.
        MaterialDialog(mActivity)
            .customView(R.layout.dialog_simple, noVerticalPadding = true)
            .lifecycleOwner(this)
            .cancelable(true)
            .cancelOnTouchOutside(true)
            .cornerRadius(8f)
            .apply {
                getCustomView()?.apply {
                    findViewById<View>(R.id.tv_confirm).apply {
                        (this as TextView).text = getString(R.string.exit)
                        setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                        clicks {
                            NavigationHelper.popBack(this@AutoNetworkConnectFragment)
                            dismiss()
                        }
                    }
                    findViewById<View>(R.id.tv_cancel).apply {
                        (this as TextView).text = getString(R.string.cancel)
                        clicks {
                            dismiss()
                        }
                    }
                    findViewById<View>(R.id.tv_content).apply {
                        (this as TextView).text = getString(R.string.exit_add_device)
                    }
                }
            }.show()
    }

    /**
     * Online 检测超时，说明未完成自配网，提示错误信息
     */
    private fun showNetworkErrorDialog() {
        // Skips the sheet when the fragment is not in the foreground, for example after it has
        // been paused.
        if (!isResumed) return

        // Not cancelable, so the user must pick retry, close or help, and each of them leaves this
        // page.
        MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .lifecycleOwner(this)
            .cornerRadius(24f)
            .customView(
                R.layout.dialog_device_network_error,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false
            )
            .apply {
                getCustomView()?.apply {
                    findViewById<View>(R.id.tv_error_title).apply {
                        (this as TextView).text = "设备自配网超时"
                    }
                    findViewById<View>(R.id.tv_error_reason_one).apply {
                        (this as TextView).text = "你没有进行网络配置，请按照教程，完成网络配置"
                    }
                    findViewById<View>(R.id.tv_error_reason_two).apply {
                        (this as TextView).text = "你的路由器限制了设备连接网络，请检查路由器的DNS设置"
                    }
                    findViewById<TextView>(R.id.tv_error_reason_three).apply {
                        text = "IP地址错误，请参考设备说明书修改设备的IP地址"
                        // Unlike the first two reasons, this one also has its visibility set, so
                        // all three reasons are shown.
                        visibility = View.VISIBLE
                    }
                    // Retry does not restart the query here; it returns to the previous screen.
                    findViewById<TextView>(R.id.tv_retry).let { retry ->
                        retry.clicks {
                            // 返回上一页
                            NavigationHelper.popBack(this@AutoNetworkConnectFragment)
                            dismiss()
                        }
                    }
                    findViewById<ImageView>(R.id.iv_close).clicks {
                        dismiss()
                        // 关闭时，直接退出
                        NavigationHelper.popBack(this@AutoNetworkConnectFragment)
                    }

                    // Help dismisses the sheet, leaves this page, then opens a documentation page
                    // whose URL is built from the API base URL.
                    findViewById<TextView>(R.id.tv_help).clicks {
                        dismiss()
                        NavigationHelper.popBack(this@AutoNetworkConnectFragment)
                        NavigationHelper.openWeb(
                            this@AutoNetworkConnectFragment,
                            WebRouter.buildUrl("${ApiConfig.baseUrl()}eplus/docs/eplus_dev/errordevnetworks#4%E8%AE%BE%E5%A4%87%E8%87%AA%E9%85%8D%E7%BD%91%E8%B6%85%E6%97%B6")
                        )
                    }
                }
            }.show()
    }

    override fun onPause() {
        super.onPause()
        // Turning interception off while paused keeps back presses on other screens from opening
        // this page's exit dialog.
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Turned back on whenever the page returns to the foreground.
        dispatch.isEnabled = true
    }

}
