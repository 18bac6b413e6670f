package com.valvotra.app.smartoffice.ui.fragment.webview

import a7.JsBridgeHandler
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import b8.Preference
import b8.StringPreference
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDeviceService
import com.valvotra.app.smartoffice.data.bean.JsFilePublicUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsPublicUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsTextInfo
import com.valvotra.app.smartoffice.data.bean.JsToastRequest
import com.valvotra.app.smartoffice.data.bean.JsUUIDData
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsWifiInfo
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.requestPermissionWithRationale
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.commonsdk.UMConfigure
import h2.DialogBuilder
import i4.BleManager
import j4.BleConfig
import kotlin.Lazy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.FileUtils
import util.NetworkUtils
import r5.JsCallback
import y6.showIconToast
import y6.showMessageToast
import java.io.File

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(), JsBridgeHandler {
    private val scanLauncher: ActivityResultLauncher<Intent>

    private val fileChooserLauncher: ActivityResultLauncher<Intent>

    private lateinit var filePath: String

    private var titleView: TextView? = null

    private val chooseFileLauncher: ActivityResultLauncher<Intent>

    private var progressBar: ProgressBar? = null

    private lateinit var contentText: String

    private val phonePreference: StringPreference

    private val tokenPreference: StringPreference

    private val userIdPreference: StringPreference

    private val isAdminPreference: Preference<Boolean>

    private val isSuPreference: Preference<Boolean>

    private val orgIdPreference: StringPreference

    private val userAgentPreference: StringPreference

    private val authTokenPreference: StringPreference

    private val retryCountPreference: Preference<Int>

    private val userNamePreference: StringPreference

    private val currentUrlPreference: StringPreference

    private val phone: String
        get() = phonePreference.getValue(this, ::phone)

    private val token: String
        get() = tokenPreference.getValue(this, ::token)

    private val userId: String
        get() = userIdPreference.getValue(this, ::userId)

    private val isAdmin: Boolean
        get() = isAdminPreference.getValue(this, ::isAdmin)

    private val isSu: Boolean
        get() = isSuPreference.getValue(this, ::isSu)

    private val orgId: String
        get() = orgIdPreference.getValue(this, ::orgId)

    private val userAgent: String
        get() = userAgentPreference.getValue(this, ::userAgent)

    private val authToken: String
        get() = authTokenPreference.getValue(this, ::authToken)

    private val retryCount: Int
        get() = retryCountPreference.getValue(this, ::retryCount)

    private val userName: String
        get() = userNamePreference.getValue(this, ::userName)

    private var currentUrl: String
        get() = currentUrlPreference.getValue(this, ::currentUrl)
        set(value) = currentUrlPreference.setValue(this, ::currentUrl, value)

    private var bluetoothState: Int = 0

    private var isBluetoothOpen: Boolean = false

    private var lastEventTime: Long = 0L

    /** 返回键处理器 */
    private lateinit var backPressedCallback: OnBackPressedCallback

    private var forcePortrait: Boolean = false

    private val wxApiLazy: Lazy<IWXAPI>

    /** 微信SDK实例 */
    private val mWxApi: IWXAPI
        get() = wxApiLazy.value

    private val webviewViewModelLazy: Lazy<WebviewViewModel>

    private val mainViewModelLazy: Lazy<MainActivityViewModel>

    private val mainViewModel: MainActivityViewModel
        get() = mainViewModelLazy.value

    private var bleScanStarted: Boolean = false

    private var bleDevice: BleDevice? = null

    private var bluetoothGatt: BluetoothGatt? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var webBridge: DialogBuilder? = null

    private lateinit var beaconDevices: List<JsIBeaconDevice>

    private val bluetoothDevices: List<JsBluetoothDevice>

    private var beaconStartTime: Long = 0L

    private val uploadResults: ArrayList<JsUploadFileResult>

    private var cacheMode: Int = 0

    override val viewModel: WebviewViewModel
        get() = viewModel2

    /**
     * 处理扫码返回结果
     */
    private fun handleScanResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val scanResult = data.getStringExtra("scan_result")
            if (!scanResult.isNullOrBlank()) {
                callHandler("tool.code.scan", BaseJsResult(data = JsTextInfo(data.getStringExtra("scan_result")!!)))
            }
        }
    }

    /**
     * 处理文件选择返回结果，并回传给 WebView
     */
    private fun handleFileChooserResult(result: ActivityResult) {
        result.data?.let { data ->
            filePathCallback?.let { callback ->
                data.data?.let { callback.onReceiveValue(arrayOf(it)) } ?: callback.onReceiveValue(null)
            }
            filePathCallback = null
        } ?: run {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * 保持屏幕点亮
     */
    override fun setKeepScreenOn(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
    }

    override fun uploadPublicFile(request: JsFilePublicUploadRequest?, callback: JsCallback): BaseJsResult<JsPublicUploadFileResult>? {
        if (request != null) {
            val file = File(request.path)

            val part = MultipartBody.Part.createFormData(
                "file",
                FileUtils.getFileName(request.path),
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            val map = hashMapOf(
                "name" to file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                "size" to file.length().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                "compressed" to "false".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            )

            viewModel2.uploadFile(request.taskId, map, part)
        } else {
            return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        }

        return null
    }

    override fun setVerticalLocked(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        isBluetoothOpen = true
        return null
    }

    /**
     * 强制垂直显示
     */
    override fun setPortrait(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        forcePortrait = false
        binding.toolbar.isVisible = true
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return BaseJsResult()
    }

    /**
     * 获取周边 Wi-Fi 列表
     */
    override fun getWifiList(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<JsWifiInfo>>? {
        if (NetworkUtils.isWifiEnabled(mActivity)) {
            //权限文字提示
            val contentTitle = getString(R.string.permission_coarse_location_title)
            val contentText = getString(R.string.permission_coarse_location_content)

            @Suppress("DEPRECATION")
            requestPermissionWithRationale(
                contentTitle,
                contentText,
                R.mipmap.img_positioning,
                {
                    val list = mutableListOf<JsWifiInfo>()
                    NetworkUtils.scanResults(mActivity).forEach {
                        if (it.SSID.isNotBlank()) {
                            list.add(
                                JsWifiInfo(
                                    it.BSSID,
                                    it.SSID,
                                    it.capabilities,
                                    if (NetworkUtils.ssid(mActivity) == it.SSID) "0" else "2",
                                    NetworkUtils.signalLevel(it.level).toString()
                                )
                            )
                        }
                    }

                    callback.onResult(BaseJsResult(data = list).toJson())
                },
                LocationRefuseResponder(callback),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            return BaseJsResult(JsSDKResultCode.WIFI_NOT_OPEN.code, JsSDKResultCode.WIFI_NOT_OPEN.message, null)
        }

        return null
    }

    /**
     * 获取已连接设备的所有服务
     */
    override fun getBluetoothServices(request: JsBluetoothConnectRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDeviceService>>? {
        if (request != null && request.deviceId.isNotEmpty()) {
            if (bluetoothGatt != null) {
                val services = mutableListOf<JsBluetoothDeviceService>()
                bluetoothGatt?.let {
                    for (bluetoothGattService in it.services) {
                        val data = JsBluetoothDeviceService(bluetoothGattService.uuid.toString(), bluetoothGattService.type == BluetoothGattService.SERVICE_TYPE_PRIMARY)
                        services.add(data)
                    }
                }
                return BaseJsResult(data = services)
            } else {
                return BaseJsResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.code, JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.message)
            }
        } else {
            return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        }
    }

    /**
     * 初始化蓝牙模块
     */
    @SuppressLint("MissingPermission")
    override fun initBluetooth(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        BleManager.get().initialize(
            mActivity.application,
            BleConfig.Builder()
                .setLogBleEnable(false) //设置是否输出打印蓝牙日志
                .setConnectOverTime(0L) //设置连接超时时长
                .setOperateTimeout(5 * 1000L) //设置数据操作超时时间
                .setScanTimeout(5 * 1000L) //蓝牙扫描时长
                .setReConnectCount(5, 1000L) //连接异常时，设置重试次数和重连间隔时间
                .build()
        )

        if (BleManager.get().isSupportBle()) {
            return if (BleManager.get().isBleEnabled()) {
                BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
            } else {
                BaseJsResult(JsSDKResultCode.BLUETOOTH_NOT_INIT.code, JsSDKResultCode.BLUETOOTH_NOT_INIT.message)
            }
        } else {
            return BaseJsResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code, JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message)
        }
    }

    /**
     * 获取OAID
     */
    override fun getOaid(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsUUIDData>? {
        UMConfigure.getOaid(mActivity) { oaid -> requestUuid(this, callback, oaid) }
        return null
    }

    /**
     * 显示消息提示框
     */
    override fun showToast(request: JsToastRequest?, callback: JsCallback): BaseJsResult<Any>? {
        if (request != null) {
            val text = request.text ?: ""
            when (request.type) {
                "success" -> showIconToast(text, request.duration, R.drawable.ic_progress_success)
                "error" -> showIconToast(text, request.duration, R.drawable.ic_progress_error)
                "warning" -> showIconToast(text, request.duration, R.drawable.ic_progress_warn)
                else -> showMessageToast(text, request.duration)
            }
        }

        return BaseJsResult()
    }

    companion object {
        fun logJsMessage(data: String) {
            "data:{${data}}"
        }

        fun logJsData(data: String) {
            "data:{${data}}"
        }
    }
}
