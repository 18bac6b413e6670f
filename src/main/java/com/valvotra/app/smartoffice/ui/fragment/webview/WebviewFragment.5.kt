package com.valvotra.app.smartoffice.ui.fragment.webview

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.setFragmentResultListener
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsDeviceRequest
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsLocalPrintRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSelectDeptInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberRequest
import com.valvotra.app.smartoffice.data.bean.JsTokenInfo
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.requestPermissions
import com.valvotra.app.smartoffice.ext.showMessage
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import constant.Constants
import delegate.BooleanPreference
import delegate.ObservableState
import java.io.File
import jsapi.JsBridgeHandler
import jsbridge.JsCallback
import navigation.navigateBack
import navigation.navigateTo
import util.FileUtils

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    JsBridgeHandler {

    /** 是否强制竖屏 */
    private var forcePortrait = false

    /** 为 true 时返回事件交给网页处理 */
    private var isBluetoothOpen = false

    private var beaconStartTime = 0L

    /** 蓝牙设备列表 */
    private val bluetoothDevices: MutableList<JsBluetoothDevice> = mutableListOf()

    private var beaconInterval = 0

    private val cacheDelegate: BooleanPreference

    private val observableState: ObservableState

    /** 当前连接的 BLE 蓝牙设备对象 */
    private var bleDevice: BleDevice? = null

    private var bluetoothGatt: BluetoothGatt? = null

    override fun openDeviceDetail(
        request: JsDeviceRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any?>? {
        return request?.let {
            navigateTo(
                WebviewFragmentDirections.actionToDeviceDetail(
                    it.model,
                    it.deviceSn,
                    false,
                    false
                )
            )
            return@let BaseJsResult<Any?>()
        } ?: BaseJsResult(
            JsSDKResultCode.OVAL_ERROR.code,
            JsSDKResultCode.OVAL_ERROR.message
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_webview

    override fun chooseFile(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsFileInfo?>? {
        requestPermissions(
            title = getString(R.string.permission_storage_title),
            content = getString(R.string.permission_storage_content),
            desActionResId = R.mipmap.img_camera,
            onGrantedEvent = {
                val launcher = settingsLauncher
                launcher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                })
            },
            onNeverAskAgainEvent = {
                showMessage(getString(R.string.permission_storage_guide))
            },
            permission = *arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        )

        return null
    }

    override fun selectDepartment(
        request: JsSelectMemberRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsSelectDeptInfo?>? {
        navigateTo(WebviewFragmentDirections.actionToSelectDepartment())
        setFragmentResultListener(
            SelectDepartmentFragment::class.java.simpleName
        ) { _, bundle ->
            val deptInfo = bundle.getParcelable<DepartmentInfo>("key_select_dept")
            deptInfo?.also {
                sendJsResult(
                    "eplus.organization.selectUser",
                    BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        JsSelectDeptInfo(arrayListOf(it))
                    )
                )
            }

        }
        return null
    }

    fun handleBack(redirectUrl: String?) {
        if (forcePortrait) {
            mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (!isBluetoothOpen) {
            vb.webview.apply {
                if (!redirectUrl.isNullOrBlank()) {
                    // 在历史记录中查找要返回的页面
                    val history = copyBackForwardList()
                    val currentIndex = history.currentIndex
                    val lastUrlIndex = (0..<currentIndex).find {
                        val item = history.getItemAtIndex(it)
                        return@find item.url == redirectUrl
                    } ?: -1

                    if (lastUrlIndex != -1) {
                        if (canGoBackOrForward(lastUrlIndex - history.currentIndex)) {
                            goBackOrForward(lastUrlIndex - history.currentIndex)
                        }
                    } else if (canGoBack()) {
                        goBack()
                    } else {
                        this@WebviewFragment.navigateBack()
                    }
                    return
                }

                if (canGoBack()) {
                    goBack()
                } else {
                    this@WebviewFragment.navigateBack()
                }
            }
        } else {
            callHandler(
                "ui.navigation.onBack",
                BaseJsResult(
                    JsSDKResultCode.SUCCESS.code,
                    JsSDKResultCode.SUCCESS.message,
                    null
                )
            )
        }
    }
    override fun getToken(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsTokenInfo?>? {
        return BaseJsResult(data = JsTokenInfo(getUserToken()))
    }

    override fun printLocally(
        request: JsLocalPrintRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any?>? {
        // 清理打印任务临时目录
        val baseDir = File(mActivity.getDir(Constants.APP_DIR, Context.MODE_PRIVATE).path + File.separator + "printTask")
        FileUtils.deleteFile(baseDir)
        request?.let { request ->
            if (request.paths.isEmpty() || request.ip.isBlank()) return BaseJsResult(
                JsSDKResultCode.OVAL_ERROR.code,
                JsSDKResultCode.OVAL_ERROR.message
            )

            if (!FileUtils.fileExists(request.paths[0])) {
                return BaseJsResult(
                    JsSDKResultCode.FILE_IS_NOT_EXIST.code,
                    JsSDKResultCode.FILE_IS_NOT_EXIST.message
                )
            }

            val ip = request.ip.lowercase().let {
                if (!it.startsWith("http")) "http://${request.ip}" else request.ip
            }
            vm.printLocal(ip, request)
        } ?: return BaseJsResult(
            JsSDKResultCode.OVAL_ERROR.code,
            JsSDKResultCode.OVAL_ERROR.message
        )

        return null
    }

}
