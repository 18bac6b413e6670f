package com.valvotra.app.smartoffice.ui.fragment.webview

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import b8.AppSession
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.access.ibeacon.Beacon
import com.valvotra.app.smartoffice.access.ibeacon.BeaconHelper
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBeaconRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsDataTrackRequest
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsInputRequest
import com.valvotra.app.smartoffice.data.bean.JsOpenWithOtherAppRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSDkUserMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsStorageInfo
import com.valvotra.app.smartoffice.data.bean.JsStorageRequest
import com.valvotra.app.smartoffice.data.bean.JsTextInfo
import com.valvotra.app.smartoffice.data.bean.JsToastRequest
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.showPermissionRationale
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.ui.widget.dialog.CommentEditDialog
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.quick.qt.analytics.QtTrackAgent
import h2.DialogBuilder
import i4.BleManager
import kotlinx.coroutines.launch
import m4.WriteType
import p5.EncryptUtils
import p5.FileSizeUtils
import p5.LocalStore
import q6.ApiConfig
import r5.JsCallback
import a7.JsBridgeHandler
import util.ToastUtils
import y6.showDefaultToast
import y6.showToast
import java.util.UUID

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>() ,
    JsBridgeHandler{
    val account:WebviewViewModel by  viewModels <WebviewViewModel>()
    private var customBarColorSet = false
    private var eventListener: DialogBuilder? = null
    // 蓝牙相关
    private var bleDevice: BleDevice? = null  // 用于写特征数据的设备对象
    private var isBluetoothOpen = false       // 蓝牙是否打开
    private var beaconStartTime = 0L          // 停止扫描时重置为 0
    private var beaconInterval = 0            // 取自 JS 请求传入的 interval
    private lateinit var mBeaconList: List<JsIBeaconDevice>      // ibeacon 扫描结果
    private val accountDelegate = AppSession.account()
    private val orgId19 = AppSession.orgId19()
    private val isOfflineMode by LocalStore.booleanPreference(AppConfig.IS_OFFLINE_MODE, false)
    private val cacheDelegate by LocalStore.booleanPreference(AppConfig.CACHE_ENABLE_KEY, false)
    private val cookie by LocalStore.stringPreference(AppConfig.COOKIE, "")
    private val bluetoothDelegate = AppSession.bluetoothStatus()
    private val beaconDelegate = AppSession.beaconStatus()
    private val fileDelegate by LocalStore.booleanPreference(AppConfig.FILE_PICK, false)
    private val callbackUrl = AppSession.callbackUrl()
    private val currentUrl = AppSession.currentUrl()
    private lateinit var contentText: String

    override fun openAppStore(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        val uri =
            Uri.parse("market://details?id=com.valvotra.app.smartoffice")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        return BaseJsResult()
    }

    override fun openWithOtherApp(
        body: JsOpenWithOtherAppRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (body != null) {
            lifecycleScope.launch {
                // 交给其他应用打开请求的地址
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(body.url)))
            }
            return null
        }
        return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun readStorage(
        body: JsStorageRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        return body?.takeIf { safeNavArgs.model.isNotBlank() }?.let {
            val file = "${currentUserId()}_${currentOrgId()}_${safeNavArgs.model}"
            val value = LocalStore.getValue(hostActivity(), file, body.key, "")
            BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message, value)
        } ?: BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun getStorageInfo(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsStorageInfo>? {
        return safeNavArgs.model.takeIf { safeNavArgs.model.isNotBlank() }?.let {
            val file =
                "${currentUserId()}_${currentOrgId()}_${safeNavArgs.model}"
            val filePath = "${hostActivity().filesDir}/app/$file.xml"
            val kes = LocalStore.getAll(hostActivity(), filePath).keys
            BaseJsResult(
                JsSDKResultCode.SUCCESS.code,
                JsSDKResultCode.SUCCESS.message,
                JsStorageInfo(kes, FileSizeUtils.getSize(filePath, 2).toString(), "1024*10"),
            )
        } ?: BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun logout(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        AppSession.clear(hostActivity())
        startActivity(Intent(hostActivity(), LoginContentActivity::class.java))
        hostActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        hostActivity().finish()
        return BaseJsResult()
    }

    // 取消屏幕常亮
    override fun cancelKeepScreenOn(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        hostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
    }

    override fun showInfoToast(
        body: JsToastRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        body?.text?.let {
            ToastUtils.show(content = it, hostActivity())
        }
        return BaseJsResult()
    }

    override fun showToast(
        body: JsToastRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        body?.text?.let { body ->
            if (body.isNotBlank())
                showToast(body)
            else
                showDefaultToast()
        } ?: let {
            showDefaultToast()
        }

        return BaseJsResult()
    }

    override fun trackEvent(
        body: JsDataTrackRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        body?.let {
            QtTrackAgent.onEventObject(hostActivity(), it.name, it.data)
        }
        return BaseJsResult()
    }

    override fun showInputDialog(
        body: JsInputRequest?,
        callback: JsCallback
    ): BaseJsResult<JsTextInfo>? {
        body?.let {
            CommentEditDialog(
                it.text.toString(),
                it.placeholder.toString(),
                it.confirmText.toString(), it.maxLength
            ). apply {
                setSubmitListener {result->
                    callback.result(BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message, JsTextInfo(result)))
                }
            }.show(childFragmentManager, "ui.input.plain")
        }
        return null
    }

    // 生成带加密参数的授权地址
    fun buildAuthUrl(url: String): String {
        val json = "{\"uid\":\"" + currentUid() + "\",\"type\":\"mobile\",\"name\":\"" + currentUserName() +
                "\",\"redirect_url\":\"" + extractQueryValue(url) + "\"}"
        return ApiConfig.authBaseUrl + EncryptUtils.encrypt(ApiConfig.authSecretKey, json)
    }

    // 取 "?" 之后第一个 "=" 后面的内容
    fun extractQueryValue(url: String): String {
        var result = url
        val queryStart = result.indexOf("?")
        if (queryStart >= 0) {
            result = result.substring(queryStart + 1)
        }
        val valueStart = result.indexOf("=")
        if (valueStart >= 0) {
            result = result.substring(valueStart + 1)
        }
        return result
    }

    override fun fetchUserMember(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsSDkUserMemberInfo>? {
        account.fetchUserMemberInfo(currentUserId(), currentOrgId())

        return null
    }

    // 申请定位权限后开始扫描 ibeacon
    override fun startBeaconScan(
        body: JsBeaconRequest?,
        callback: JsCallback
    ): BaseJsResult<List<JsIBeaconDevice>>? {
        if (body != null) {
            beaconInterval = body.interval
        }
        if (BleManager.getInstance().isBleSupported()) {
            if (BleManager.getInstance().isBluetoothEnabled()) {
                val title = getString(R.string.permission_coarse_location_title)
                val content = getString(R.string.permission_coarse_location_content)
                showPermissionRationale(
                    title,
                    content,
                    R.mipmap.img_positioning,
                    {
                        mBeaconList = ArrayList()
                        BeaconHelper.init(BeaconHelper.with(hostActivity()).build())
                        BeaconHelper.getInstance()
                            .setScanListener(BeaconScanListener(this@WebviewFragment, callback))
                        BeaconHelper.getInstance()
                            .startScan(Beacon.builder().setUuid(UUID.randomUUID()).setMajor(1).setMinor(1).build())
                    },
                    LocationDeniedAction(callback),
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                return null
            }
            return BaseJsResult(
                JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL.code,
                JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL.message
            )
        }
        return BaseJsResult(
            JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT.code,
            JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT.message
        )
    }

    override fun stopBeaconScan(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        beaconStartTime = 0
        BeaconHelper.getInstance().stopScan() // 停止扫描
        return BaseJsResult()
    }

    // 返回已扫描到的 ibeacon 设备列表，为空则提示需要开始扫描
    override fun getBeaconList(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<List<JsIBeaconDevice>>? {
        return mBeaconList.takeIf {
            it.isNotEmpty()
        }?.let {
            BaseJsResult(data = it)
        } ?: BaseJsResult(
            JsSDKResultCode.IBEACON_NEED_START_SEARCH.code,
            JsSDKResultCode.IBEACON_NEED_START_SEARCH.message
        )
    }

    override fun resetBluetoothState(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        isBluetoothOpen = false
        return BaseJsResult()
    }

    // 写特征数据，结果通过 callback 异步回传
    override fun writeCharacteristic(
        body: JsBluetoothWriteCharacteristicsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (body != null && body.characteristicId.isNotEmpty() && body.serviceId.isNotEmpty()) {
            val device = bleDevice ?: return BaseJsResult(
                JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.code,
                JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.message
            )
            BleManager.getInstance().write(
                device,
                body.serviceId,
                body.characteristicId,
                WriteType.Default,
                BleNotifyConfig(callback, this, body)
            )
            return null
        }
        return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }
}
