package com.valvotra.app.smartoffice.ui.fragment.webview

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import ble.BleManager
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.data.bean.JsAppSetting
import com.valvotra.app.smartoffice.data.bean.JsBluetoothCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectRequest
import com.valvotra.app.smartoffice.data.bean.JsCallRequest
import com.valvotra.app.smartoffice.data.bean.JsFileOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsMiniProgramRequest
import com.valvotra.app.smartoffice.data.bean.JsNetworkType
import com.valvotra.app.smartoffice.data.bean.JsPhoneInfo
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberRequest
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.getDeviceLanguage
import com.valvotra.app.smartoffice.ext.getPlatform
import com.valvotra.app.smartoffice.ext.isWifiEnabled
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectMemberFragment
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import helper.LocationHelper
import jscallback.JsCallback
import jshandler.JsBridgeHandler
import navigation.navigate
import navigation.navigateUp
import permission.PermissionUtils
import util.DeviceInfo
import util.FileSizeUtils
import util.FileUtils
import util.NetworkUtils
import java.io.File

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(), JsBridgeHandler {

    val navArgs by navArgs<WebviewFragmentArgs>()

    private lateinit var dispatch: OnBackPressedCallback

    private var locationHelper: LocationHelper? = null

    private var bleDevice: BleDevice? = null
    private var bluetoothGatt: BluetoothGatt? = null

    private var forcePortrait: Boolean = false

    override fun openPage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        navigate(WebviewFragmentDirections.actionOpenPage())
        return BaseJsResult()
    }

    override fun closePage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        navigateUp()
        return BaseJsResult()
    }

    override fun setLandscape(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        forcePortrait = true
        mBinding.toolbar.isVisible = false
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        return BaseJsResult()
    }

    override fun getCharacteristics(
        request: JsBluetoothCharacteristicsRequest?,
        callback: JsCallback,
    ): BaseJsResult<MutableList<BluetoothGattCharacteristic>?>? {
        if (request == null || request.deviceId.isEmpty() || request.serviceId.isEmpty()) {
            return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        }
        val gatt = bluetoothGatt
        return if (gatt == null) {
            JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.let { BaseJsResult(it.code, it.message) }
        } else {
            BaseJsResult<MutableList<BluetoothGattCharacteristic>?>(
                data = mutableListOf<BluetoothGattCharacteristic>().apply {
                    gatt.services.forEach {
                        if (it.uuid.toString() == request.serviceId) {
                            addAll(it.characteristics)
                        }
                    }
                }
            )
        }
    }

    override fun disconnectDevice(
        request: JsBluetoothConnectRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any> {
        bleDevice?.run {
            BleManager.getInstance().disconnect(this)
        }
        bleDevice = null
        return BaseJsResult()
    }

    fun callJsHandler(apiKey: String, result: BaseJsResult<*>) {
        val webView = mBinding.webView
        val json = result.toJson()
        val message = "call handler registerKey=$apiKey,result=$json"
        webView.callHandler(apiKey, result.toJson()) { }
    }

    override fun getAppSetting(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsAppSetting> {
        with(BleManager.getInstance()) {
            init(mActivity.application)
            return BaseJsResult(
                data = JsAppSetting(
                    isEnabled = NetworkUtils.isEnabled(mActivity),
                    bluetoothAuthorized = isSupportBle,
                    wifiAuthorized = mActivity.isWifiEnabled(),
                    locationAuthorized = if (PermissionUtils.hasPermissions(
                            mActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) "authorized" else "denied"
                )
            )
        }
    }

    fun callJsHandlerJson(apiKey: String, result: String) {
        val webView = mBinding.webView
        val message = "call handler registerKey=$apiKey,result=$result"
        webView.callHandler(apiKey, result) { }
    }

    override fun getPhoneInfo(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsPhoneInfo> {
        return BaseJsResult(
            data = JsPhoneInfo(
                brand = DeviceInfo.getBrand(),
                model = DeviceInfo.getModel(),
                system = DeviceInfo.getSystem(),
                language = mActivity.getDeviceLanguage(),
                platform = mActivity.getPlatform(),
            )
        )
    }

    override fun getNetworkType(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsNetworkType> {
        val type = NetworkUtils.getNetworkState(mActivity)
        return BaseJsResult(data = JsNetworkType(type.message))
    }

    override fun onDestroy() {
        mainViewModel.webviewDestroyed.postValue(true)
        super.onDestroy()
        locationHelper?.destroy()
        wxApi.detach()
        BleManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        callJsHandler("ui.page.onHide", JsSDKResultCode.SUCCESS.let { BaseJsResult<Any>(it.code, it.message, null) })
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = mBinding.webView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.webView.layoutParams = layoutParams
        callJsHandler("ui.page.onShow", JsSDKResultCode.SUCCESS.let { BaseJsResult<Any>(it.code, it.message, null) })
        dispatch.isEnabled = true
    }

    override fun openFile(request: JsFileOpenRequest?, callback: JsCallback): BaseJsResult<Any> {
        request?.run {
            if (paths != null && paths.isNotEmpty()) {
                if (paths.size > 1) {
                    FilePreviewActivity.launch(mActivity, "", 0.0, paths as ArrayList<String>, FileTypeEnum.IMAGE, "$action")
                } else {
                    paths[0].run {
                        if (lowercase().startsWith("http")) {
                            FilePreviewActivity.launch(mActivity, FileUtils.getFileNameFromPath(this), FileSizeUtils.getFileSize(this, 3), paths as ArrayList<String>, FileTypeEnum.REMOTE_OFFICE_FILE, "$action")
                        } else {
                            if (FileUtils.isFileExists(this)) {
                                val ex = FileUtils.getExtensionName(this)
                                val type = if (ex.lowercase().matches(Regex("((jpg)|(jpeg)|(png)|(bmp)|(gif)|(webp))"))) {
                                    FileTypeEnum.IMAGE
                                } else FileTypeEnum.LOCAL_OFFICE_FILE
                                FilePreviewActivity.launch(mActivity, FileUtils.getFileNameFromPath(this), FileSizeUtils.getFileSize(this, 3), paths as ArrayList<String>, type, "$action")
                            } else {
                                return JsSDKResultCode.FILE_IS_NOT_EXIST.let { BaseJsResult(it.code, it.message) }
                            }
                        }
                    }
                }
                return BaseJsResult()
            }
            return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        }
        return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
    }

    override fun dialPhone(request: JsCallRequest?, callback: JsCallback): BaseJsResult<Any> {
        request?.run {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("$mobile")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        } ?: return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        return JsSDKResultCode.SUCCESS.let { BaseJsResult(it.code, it.message) }
    }

    override fun clearCache(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        var appFileCachePath: String
        val fileName: String
        request?.run {
            if (navArgs.naviToName.isNotBlank()) {
                val tempName = "${getUserId()}_${getOrgId()}"
                fileName = "${tempName}_${navArgs.naviToName}"
                appFileCachePath = mActivity.filesDir.toString() + "/" + "app" + "/" + "$fileName.xml"

                FileUtils.deleteFile(File(appFileCachePath))
            } else {
                return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
            }
        } ?: return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }

        return BaseJsResult()
    }

    // 调用微信小程序
    override fun launchMiniProgram(
        request: JsMiniProgramRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any> {
        request?.run {
            val appId = ""// 和微信 APP的ID一致
            val wxApi = WXAPIFactory.createWXAPI(mActivity, appId)
            val req = WXLaunchMiniProgram.Req().apply {
                this.userName = this@run.userName
                this@run.path?.run {
                    this@apply.path = this
                }  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                when (this@run.type) {
                    1 -> miniprogramType = 1 // 开发版
                    2 -> miniprogramType = 2 // 体验版
                    else -> miniprogramType = 0 // 正式版
                }
            }
            if (!wxApi.sendReq(req)) {
                return JsSDKResultCode.NOT_INSTALL.let { BaseJsResult(it.code, it.message) }
            }
        } ?: return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        return BaseJsResult()
    }

    override fun selectMember(
        request: JsSelectMemberRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsSelectMemberInfo?>? {
        request?.run {
            this@WebviewFragment.navigate(WebviewFragmentDirections.actionSelectMember(max))
        }
        setFragmentResultListener(SelectMemberFragment::class.java.simpleName) { _, bundle ->
            bundle.getParcelableArrayList<Parcelable>("key_select_member")?.run {
                if (isNotEmpty()) {
                    sendJsResult(
                        "eplus.organization.selectUser",
                        JsSDKResultCode.SUCCESS.let {
                            BaseJsResult(it.code, it.message, JsSelectMemberInfo(this, size, this.size))
                        }
                    )
                }
            }
        }
        return null
    }
}
