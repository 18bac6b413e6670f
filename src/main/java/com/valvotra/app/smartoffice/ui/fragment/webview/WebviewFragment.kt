/*
 * Hosts a web page in a bridge WebView and answers its JS-SDK calls with native features: device
 * and network info, Bluetooth LE and iBeacon, location, images and files, local storage, dialogs,
 * navigation, WeChat sharing, printing and organization data. initView sets up the toolbar, then
 * setupWebView configures the WebView and calls registerJsHandlers, which binds each name in the
 * permissions array to one handler method; observeViewModel and the first page load follow. A
 * handler either returns a BaseJsResult at once, or returns null and answers later through its
 * JsCallback or through callJsHandler. callJsHandler pushes a result to the page under the same
 * API name, usually after an activity result launcher, a permission dialog or a WebviewViewModel
 * LiveData fires. Mutable fields such as bleDevice, bluetoothGatt, filePath, uploadResults,
 * cacheMode, isBluetoothOpen and forcePortrait carry state from a request to its later answer.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import a7.JsBridgeHandler
import a7.JsRequestHandler
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import util.AppDialogs
import storage.AppSession
import b8.ImageEngine
import b8.Preference
import b8.StringPreference
import bridge.JsCallback
import bridge.JsJavaScriptHandler
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.baidu.idl.face.platform.ui.FaceDetectActivity
import com.bhm.ble.device.BleDevice
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.quick.qt.analytics.QtTrackAgent
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum
import com.valvotra.app.localprint.model.file.PrintFileModel
import com.valvotra.app.localprint.model.setting.PrintAttributeModel
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.Error
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.access.ibeacon.Beacon
import com.valvotra.app.smartoffice.access.ibeacon.BeaconHelper
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.JsAppGlobalResult
import com.valvotra.app.smartoffice.data.bean.JsAppSetting
import com.valvotra.app.smartoffice.data.bean.JsBase64nfo
import com.valvotra.app.smartoffice.data.bean.JsBeaconRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDeviceService
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStartSearchRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStatus
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsCallRequest
import com.valvotra.app.smartoffice.data.bean.JsDataTrackRequest
import com.valvotra.app.smartoffice.data.bean.JsDeviceRequest
import com.valvotra.app.smartoffice.data.bean.JsDialogInfo
import com.valvotra.app.smartoffice.data.bean.JsDialogRequest
import com.valvotra.app.smartoffice.data.bean.JsFaceCaptureResult
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsFileOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsFilePathRequest
import com.valvotra.app.smartoffice.data.bean.JsFilePublicUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsFileUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsGoBackRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequestResult
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsImageChooseRequest
import com.valvotra.app.smartoffice.data.bean.JsImagePreviewRequest
import com.valvotra.app.smartoffice.data.bean.JsImageSaveRequest
import com.valvotra.app.smartoffice.data.bean.JsInputRequest
import com.valvotra.app.smartoffice.data.bean.JsInterfaceInfo
import com.valvotra.app.smartoffice.data.bean.JsLocalPrintRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationGetRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationInfo
import com.valvotra.app.smartoffice.data.bean.JsLocationOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsMiniProgramRequest
import com.valvotra.app.smartoffice.data.bean.JsNetworkType
import com.valvotra.app.smartoffice.data.bean.JsOpenUrlRequest
import com.valvotra.app.smartoffice.data.bean.JsOpenWithOtherAppRequest
import com.valvotra.app.smartoffice.data.bean.JsOrgMemberListRequest
import com.valvotra.app.smartoffice.data.bean.JsPageInfo
import com.valvotra.app.smartoffice.data.bean.JsPhoneInfo
import com.valvotra.app.smartoffice.data.bean.JsPublicUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSDkUserMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsScanResult
import com.valvotra.app.smartoffice.data.bean.JsSdkMember
import com.valvotra.app.smartoffice.data.bean.JsSdkOrgDetail
import com.valvotra.app.smartoffice.data.bean.JsSelectDeptInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberRequest
import com.valvotra.app.smartoffice.data.bean.JsSetColorsRequest
import com.valvotra.app.smartoffice.data.bean.JsSetRightRequest
import com.valvotra.app.smartoffice.data.bean.JsSetTitleRequest
import com.valvotra.app.smartoffice.data.bean.JsShareTypeEnum
import com.valvotra.app.smartoffice.data.bean.JsStorageInfo
import com.valvotra.app.smartoffice.data.bean.JsStorageRequest
import com.valvotra.app.smartoffice.data.bean.JsTextInfo
import com.valvotra.app.smartoffice.data.bean.JsToastRequest
import com.valvotra.app.smartoffice.data.bean.JsTokenInfo
import com.valvotra.app.smartoffice.data.bean.JsUUIDData
import com.valvotra.app.smartoffice.data.bean.JsUploadFileProgressResult
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsWeChatShareRequest
import com.valvotra.app.smartoffice.data.bean.JsWifiInfo
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ext.getDeviceLanguage
import com.valvotra.app.smartoffice.ext.getPlatform
import com.valvotra.app.smartoffice.ext.isLocationEnabled
import com.valvotra.app.smartoffice.ext.isWifiEnabled
import com.valvotra.app.smartoffice.ext.requestPermissionsWithDialog
import com.valvotra.app.smartoffice.ext.requestPermissionWithRationale
import com.valvotra.app.smartoffice.ext.requestPermissionRequest
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showMessage
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ext.showToast
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectMemberFragment
import com.valvotra.app.uikit.ui.fragment.CommentEditDialog
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.yalantis.ucrop.UCrop
import constant.Constants
import ext.ByteUtils
import ext.isBase64
import helper.ExitHelper
import helper.LocationManager
import storage.StateFactory
import com.bhm.ble.BleManager
import com.bhm.ble.attribute.BleOptions
import location.LocationManager2
import com.bhm.ble.data.BleDescriptorGetType
import com.bhm.ble.utils.BleUtil
import util.navigate
import util.navigateBack
import util.navigateTo
import util.navigateUp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import p5.EncryptUtils
import util.FileSizeUtils
import p5.LocalStore
import util.NetworkUtils
import p5.StorageUtils
import permission.PermissionUtils
import picture.PictureSandboxFileEngine
import config.ApiConfig
import s5.PrinterServiceManager
import top.zibin.luban.Luban
import util.DensityUtils
import util.DeviceInfo
import util.FileUriResolver
import util.FileUtils
import utils.PathBitmapLoader
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import y6.showDefaultToast
import y6.showIconToast
import y6.showMessageToast
import y6.showToast
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The fragment is itself the JsBridgeHandler. Each interface method below is reached only through
 * the JsRequestHandler object that registerJsHandlers creates for its API name, so adding a method
 * here has no effect until a name in permissions maps to it.
 */
@SuppressLint("JavascriptInterface")
class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    JsBridgeHandler {

    /**
     * Assigned in initView, enabled in onResume and disabled in onPause, so the system back key
     * reaches handleBack only while this page is in front. Being lateinit, it must be set by
     * initView before onResume or onPause reads it.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /** 网页文件选择回调 */
    var filePathCallback: ValueCallback<Array<Uri>?>? = null

    /** 当前蓝牙状态 */
    var bluetoothState = 0

    /** 上一次事件的时间 */
    var lastEventTime: Long = 0L

    /** BLE蓝牙是否开始扫描 */
    var bleScanStarted: Boolean = false

    /** 当前连接设备 */
    var bleDevice: BleDevice? = null

    /** 当前蓝牙 GATT 连接 */
    var bluetoothGatt: BluetoothGatt? = null

    /** 扫描 iBeacon 的间隔 */
    var beaconInterval: Int = 0

    /** 开始搜索 iBeacon 的时间 */
    var beaconStartTime: Long = 0

    /** 扫描到的 iBeacon 设备 */
    private lateinit var beaconDevices: List<JsIBeaconDevice>

    /** 蓝牙是否正在搜索 */
    private var isBleSearching: Boolean = false

    /** 是否自定义过状态栏颜色 */
    private var customBarColorSet: Boolean = false

    /**
     * Set to true by setLandscape (ui.navigation.hide) and back to false by setPortrait
     * (ui.navigation.show). While it is true, handleBack locks the activity to portrait before it
     * goes back in history or leaves the page.
     */
    private var forcePortrait = false

    /** 蓝牙是否打开 */
    // 为 true 时返回事件交给网页处理 (set by ui.navigation.onBack, cleared by offBack)
    private var isBluetoothOpen: Boolean = false

    /** WebView 加载进度条 */
    var progressBar: ProgressBar? = null

    /** 标题控件 */
    private var titleView: TextView? = null

    /** 定位管理 */
    private var locationHelper: LocationManager? = null

    /**
     * Progress dialog of the running media.file.upload. uploadFiles resets it to null and sets it
     * only when isShowProgress is true. The upload observer updates titleView and progressBar only
     * while it is non-null, and dismisses it once every file has reported.
     */
    var eventListener: MaterialDialog? = null

    /**
     * url is the first page to load. model names the per-page storage file used by the
     * tool.storage handlers. sn and deviceName go to getAppGlobal, and model, sn and deviceName
     * are passed on to pages opened by openUrl.
     */
    val navArgs by navArgs<WebviewFragmentArgs>()

    /**
     * Created on first use and then reused by every branch of weChatShare. Because it is lazy, the
     * detach call in onDestroy creates it at that point if no share ever ran.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            mActivity,
            "YOUR_WECHAT_APP_ID"
        )
    }

    /**
     * JS-SDK 接口列表
     */
    private val permissions = arrayOf(
        "phone.info.getUUID",
        "phone.info.getBaseInfo",
        "phone.info.getInterface",
        "phone.info.getWifiLists",
        "phone.info.getNetworkType",
        "phone.info.onNetworkStatusChange",

        "phone.operate.vibrate",
        "phone.operate.call",
        "phone.screen.keepAwake",
        "phone.screen.breakAwake",
        "phone.location.get",
        "phone.location.open",

        "phone.bluetooth.open",
        "phone.bluetooth.close",
        "phone.bluetooth.status",
        "phone.bluetooth.startSearch",
        "phone.bluetooth.stopSearch",
        "phone.bluetooth.getDevices",
        "phone.bluetooth.connect",
        "phone.bluetooth.disconnect",
        "phone.bluetooth.getServices",
        "phone.bluetooth.getCharacteristics",
        "phone.bluetooth.writeCharacteristic",
        "phone.bluetooth.readCharacteristic",
        "phone.bluetooth.notifyCharacteristicChange",

        "phone.ibeacon.startSearch",
        "phone.ibeacon.stopSearch",
        "phone.ibeacon.getDevices",

        "ui.navigation.setTitle",
        "ui.navigation.setRight",
        "ui.navigation.setColors",
        "ui.navigation.close",
        "ui.navigation.show",
        "ui.navigation.hide",
        "ui.navigation.goBack",
        "ui.navigation.onBack",
        "ui.navigation.offBack",

        "ui.notification.showPreloader",
        "ui.notification.hidePreloader",
        "ui.notification.toast",
        "ui.notification.prompt",
        "ui.notification.modal",

        "ui.page.openUrl",
        "ui.page.getInfo",

        "ui.input.plain",

        "media.image.choose",
        "media.image.takePhoto",
        "media.image.save",
        "media.image.preview",
        "media.image.base64",

        "tool.code.scan",

        "media.file.choose",

        "tool.storage.set",
        "tool.storage.get",
        "tool.storage.getInfo",
        "tool.storage.remove",
        "tool.storage.clear",

        "tool.http.request",

        "tool.miniprogram.launch",
        "tool.appstore.launch",

        "eplus.data.global",
        "eplus.data.track",
        "eplus.device.configNetwork",
        "eplus.user.get",
        "eplus.user.getToken",
        "eplus.user.logout",
        "eplus.organization.get",
        "eplus.organization.getCloudApp",
        "eplus.organization.getUserInfo",
        "eplus.organization.open",
        "eplus.app.setting",
        "eplus.user.faceVerify",

        "media.file.open",//打开已下载的云文件
        "media.file.remove",//删除文件
        "media.file.publicUpload",//公共文件上传
        "media.file.upload",//云文件上传
        "media.file.localPrint",//本地打印
        "media.file.openWithOtherApp",//用其他应用打开本地文件
        "media.file.onProgressUpdate",//当文件下载/上传进度变化


        "tool.share.wechat",
        "eplus.organization.selectUser",
        "eplus.organization.selectDept",
    )

    /**
     * Token string from StateFactory, empty by default. getToken and getAppGlobal return it, and
     * loadPageWithHeaders sends it as a header, but only to the app's own host.
     */
    private val token by StateFactory.stringState("")

    /**
     * Together with orgId and navArgs.model this forms the storage name
     * "<userId>_<orgId>_<model>", e.g. "u1_o9_m1". It is also the user_id header sent to the app's
     * own host.
     */
    private val userId by StateFactory.stringState("")

    /**
     * 组织id
     */
    private val orgId by StateFactory.stringState("")

    /**
     * isSu and isAdmin are read only by getAppGlobal, which ORs them into a single admin flag for
     * the page.
     */
    private val isSu by StateFactory.booleanState(false)

    private val isAdmin by StateFactory.booleanState(false)

    /**
     * userName, userAvatar, userBirthday, userSex and phone are passed to the page only through
     * getAppGlobal. userName is also placed in the JSON built by buildAuthUrl.
     */
    private val userName by StateFactory.stringState("")

    private val userAvatar by StateFactory.stringState("")

    private val userBirthday by StateFactory.stringState("")

    private val userSex by StateFactory.intState(0)

    private val phone by StateFactory.stringState("")

    private var uuid by StateFactory.stringState("")

    /**
     * Koin-provided WebviewViewModel. createViewModel returns this same object and the viewModel
     * getter below returns it too, so every handler and every observer in observeViewModel works
     * on one instance.
     */
    val accountStore: WebviewViewModel by viewModel()

    /**
     * 主Activity的viewModel
     */
    private val deviceStore: MainViewModel by activityViewModel()

    /**
     * 网页文件选择结果回调
     */
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            // Cleared after delivery. The WebView expects each file chooser callback to receive
            // exactly one value, and the next file input on the page sets a new callback.
            filePathCallback = null
        }

    /**
     * 定位结果回调
     */
    private val webviewLocationListener = object : LocationManager.OnLocationListener {
        // getLocation has already returned null, so a failure reaches the page only as a pushed
        // phone.location.get event carrying LOCATION_FAIL.
        override fun onLocationFailed() {
            val code = JsSDKResultCode.LOCATION_FAIL
            callJsHandler(
                "phone.location.get",
                BaseJsResult(
                    code = code.code,
                    msg = code.message,
                    data = null
                )
            )
        }

        // province and city are received but not forwarded. The page gets latitude, longitude,
        // poiName and address.
        override fun onLocationSuccess(
            latitude: Double,
            longitude: Double,
            poiName: String,
            address: String,
            province: String,
            city: String
        ) {
            callJsHandler(
                "phone.location.get",
                BaseJsResult(data = JsLocationInfo(latitude, longitude, poiName, address))
            )
        }
    }

    /**
     * 扫描到的 BLE 设备
     */
    val bleDevices: MutableList<BleDevice> = arrayListOf()

    /**
     * 蓝牙数据的列表
     */
    val bluetoothDevices: MutableList<JsBluetoothDevice> = ArrayList()

    /**
     * 打开二维码扫描
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only RESULT_OK is answered. Any other result code, such as the user backing out of
            // ScannerActivity with RESULT_CANCELED, sends nothing to the page.
            if (result.resultCode == Activity.RESULT_OK) {
                // The scanner returns its text under "scan_result". A missing extra becomes an
                // empty string, which the branch below reports as USER_CANCEL.
                val scanResult = data?.getStringExtra("scan_result") ?: ""
                if (scanResult.isNotBlank()) {
                    val jsScanResult = JsScanResult(
                        source = "camera",
                        text = scanResult
                    )
                    val code = JsSDKResultCode.SUCCESS
                    callJsHandler(
                        "tool.code.scan",
                        BaseJsResult(
                            code = code.code,
                            msg = code.message,
                            data = jsScanResult
                        )
                    )
                } else {
                    val code = JsSDKResultCode.USER_CANCEL
                    callJsHandler(
                        "tool.code.scan",
                        BaseJsResult<Any>(
                            code = code.code,
                            msg = code.message
                        )
                    )
                }

            }
        }

    /*
  * 文件选择器的回调
  * */
    val chooseFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            //作用域存储的适配
            val path = FileUriResolver.getPath(mActivity, uri)
            // FileUriResolver turns the content URI into a file path, and a URI it cannot resolve
            // is reported as INNER_ERROR. If the picker returned no URI at all, the launcher
            // already returned above and the page gets no answer. fileSize comes from
            // File.length(), which is 0 for a path that does not exist.
            if (path != null) {
                val code = JsSDKResultCode.SUCCESS
                callJsHandler(
                    "media.file.choose",
                    BaseJsResult(
                        code = code.code,
                        msg = code.message,
                        data = JsFileInfo(
                            fileName = FileUtils.getFileNameFromPath(path),
                            filePath = path,
                            fileSize = File(path).length()
                        )
                    )
                )
            } else {
                val code = JsSDKResultCode.INNER_ERROR
                callJsHandler(
                    "media.file.choose",
                    BaseJsResult(
                        code = code.code,
                        msg = code.message,
                        data = null
                    )
                )
            }

        }

    /**
     * 文件路径
     */
    private var filePath = ""

    /**
     * 人脸核验返回后上传文件
     */
    val fileChooseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { data ->
                val sssss = data.getStringExtra("path")
                // FaceDetectActivity returns the captured image path under "path". A blank or
                // missing path is reported as USER_CANCEL for eplus.user.faceVerify. A result with
                // no intent at all sends nothing.
                if (!sssss.isNullOrBlank()) {
                    // The path is kept in filePath because the final answer comes later from the
                    // fetchUploadFileInfo observer, which reads this file again to base64 it.
                    filePath = data.getStringExtra("path").toString()
                    val cacheFile = File(filePath)
                    val fileName = FileUtils.getFileName(filePath)
                    val requestFile = cacheFile.asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    // Multipart form: the image as part "file", plus text parts name, size and
                    // compressed. size is the byte length as a string, e.g. a 20480-byte file
                    // sends "20480"; compressed is always "false".
                    val part = MultipartBody.Part.createFormData("file", fileName, requestFile)
                    val params = hashMapOf(
                        "name" to cacheFile.name.toRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                        ),
                        "size" to cacheFile.length().toString()
                            .toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            ),
                        "compressed" to "false"
                            .toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            )
                    )
                    // Unlike uploadPublicFile, no task id is passed. The result comes back through
                    // fetchUploadFileInfo(), which observeViewModel ties to eplus.user.faceVerify.
                    accountStore.uploadFileWithoutTask(params, part)
                } else {
                    val code = JsSDKResultCode.USER_CANCEL
                    callJsHandler(
                        "eplus.user.faceVerify",
                        BaseJsResult(
                            code = code.code,
                            msg = code.message,
                            data = null
                        )
                    )
                }
            }
        }

    /**
     * 接受云文件上传的结果
     */
    private val uploadResults = arrayListOf<JsUploadFileResult>()

    /**
     * Holds the file count of the current media.file.upload, as set by uploadFiles. The upload
     * observer divides the finished count by it to get progress, and sends the final result when
     * the two are equal. It starts at 1.
     */
    var cacheMode: Int = 1

    /**
     * Content line of the multi-file progress dialog. The observer appends the finished/total
     * counter to it, e.g. "Uploading（2/3）".
     */
    var contentText = ""

    /** 键盘布局监听 */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Each call replaces the global layout listener on the activity root.
     */
    fun initKeyboardListener() {
        // The visible frame of the activity's content root is compared with the screen size to
        // detect the soft keyboard. The resulting height is applied to webContainer.
        val activityRoot = mActivity.findViewById<View>(android.R.id.content) //获取视图的根view

        // Removing the earlier listener first keeps repeated calls from stacking listeners that
        // would each resize the container on every layout pass.
        keyboardLayoutListener?.let { activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Global layout callbacks keep coming while other screens are in front, so the
            // container is resized only while this fragment is resumed.
            if (isResumed) {
                val localRect = Rect()
                activityRoot.getWindowVisibleDisplayFrame(localRect) //获取窗口内容区域
                val screenSize = Point()
                mActivity.windowManager.defaultDisplay.getSize(screenSize) //获取窗口信息
                // Example: a screen height of 2400 px and a visible frame bottom of 1500 px give
                // keyboardHeight 900. With no keyboard the frame reaches the bottom, and the value
                // is 0 or less.
                val keyboardHeight: Int =
                    (screenSize.y - localRect.bottom) // 键盘高度 = 屏幕高度 - 可见区域底部, 大于 0 说明有软键盘弹出
                val layoutParams = mDataBinding.webContainer.layoutParams
                val oldHeight = layoutParams.height
                // Example with DensityUtils values: screen 2400 px, keyboard 900, status bar 80
                // and navigation bar 120 give a container height of 2400 − 900 − 80 − 120 = 1300
                // px.
                if (keyboardHeight > 0) {
                    //键盘弹起时减去键盘、状态栏和导航栏的高度
                    layoutParams.height = DensityUtils.getScreenHeight(activityRoot.context) -
                            keyboardHeight -
                            DensityUtils.getStatusBarHeight(mActivity) -
                            DensityUtils.getNavigationBarHeight(mActivity)
                } else {
                    // Once the keyboard is gone the container goes back to MATCH_PARENT, so the
                    // page fills the screen again.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Assign the params back so the view requests a new layout; changing the height
                // field alone does not re-measure. Only a changed height is assigned: each
                // assignment lays the screen out again and calls this listener once more.
                if (layoutParams.height != oldHeight) mDataBinding.webContainer.layoutParams = layoutParams
            }
        }
        // Kept in a field so the next call and onDestroy can remove exactly this listener.
        keyboardLayoutListener = listener
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * A second scan launcher whose result goes to handleScanResult. scanCode itself launches
     * scannerLauncher.
     */
    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleScanResult)

    private val userAgentPreference: StringPreference = b8.stringPref("")

    private val retryCountPreference: Preference<Int> = b8.intPref(0)

    private val userAgent: String
        get() = userAgentPreference.getValue(this, ::userAgent)

    private val retryCount: Int
        get() = retryCountPreference.getValue(this, ::retryCount)

    var webBridge: MaterialDialog? = null

    /**
     * Alias used by the handlers. It returns accountStore, so both names reach the same view
     * model.
     */
    val viewModel: WebviewViewModel
        get() = accountStore

    /**
     * Returns the Koin-provided accountStore as this fragment's view model.
     */
    override fun createViewModel(): WebviewViewModel = accountStore

    /**
     * 处理扫码返回结果
     */
    private fun handleScanResult(result: ActivityResult) {
        // Only a non-blank "scan_result" is forwarded, as a JsTextInfo on tool.code.scan. A
        // missing intent or blank text sends nothing.
        val data = result.data
        if (data != null) {
            val scanResult = data.getStringExtra("scan_result")
            if (!scanResult.isNullOrBlank()) {
                callJsHandler("tool.code.scan", BaseJsResult(data = JsTextInfo(data.getStringExtra("scan_result")!!)))
            }
        }
    }

    /**
     * 处理文件选择返回结果，并回传给 WebView
     */
    private fun handleFileChooserResult(result: ActivityResult) {
        // Hands the web page's file input exactly one value: the chosen URI, or null when the
        // intent has no URI or there is no intent. filePathCallback is cleared in both paths.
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
        // FLAG_KEEP_SCREEN_ON stays on the activity window until phone.screen.breakAwake calls
        // cancelKeepScreenOn. Nothing else in this class clears it.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
    }

    /**
     * Starts an upload of the local file at request.path, tagged with request.taskId, and returns
     * null. Later the getUploadResult observer pushes media.file.publicUpload with the task id and
     * either the UploadFileInfo or the error code and message.
     */
    override fun uploadPublicFile(request: JsFilePublicUploadRequest?, callback: JsCallback): BaseJsResult<JsPublicUploadFileResult>? {
        if (request != null) {
            val file = File(request.path)

            val part = MultipartBody.Part.createFormData(
                "file",
                FileUtils.getFileName(request.path),
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            // Text parts sent with the file: name, size as the byte count in text, and compressed
            // fixed to "false". The server receives the same fields as the face-verify upload.
            val map = hashMapOf(
                "name" to file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                "size" to file.length().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                "compressed" to "false".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            )

            viewModel.uploadFile(request.taskId, map, part)
        } else {
            // A null request answers OVAL_ERROR at once and nothing is uploaded.
            return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        }

        return null
    }

    /**
     * Answers ui.navigation.onBack. From now on handleBack sends the back key to the page instead
     * of navigating, until ui.navigation.offBack calls resetBluetoothState.
     */
    override fun setVerticalLocked(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        isBluetoothOpen = true
        return null
    }

    /**
     * 强制垂直显示
     */
    override fun setPortrait(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        // Undoes setLandscape: clears forcePortrait, shows the toolbar again and locks the
        // activity to portrait.
        forcePortrait = false
        mDataBinding.toolbar.isVisible = true
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return BaseJsResult()
    }

    /**
     * 获取周边 Wi-Fi 列表
     */
    override fun getWifiList(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<JsWifiInfo>>? {
        // With Wi-Fi off the call answers WIFI_NOT_OPEN at once. Otherwise the list comes later
        // through callback, after the fine location permission, which Android requires before it
        // returns Wi-Fi scan results.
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
                        // Hidden networks with a blank SSID are left out.
                        if (it.SSID.isNotBlank()) {
                            // The fourth field is "0" for the network the phone is connected to
                            // now (same SSID) and "2" for every other. The last is
                            // NetworkUtils.signalLevel of the raw level, as a string.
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

                    // Sent as success even when the scan returned nothing, in which case the list
                    // is empty.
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
        // Only a non-empty deviceId is required. The services always come from bluetoothGatt, the
        // connection held by this fragment.
        if (request != null && request.deviceId.isNotEmpty()) {
            if (bluetoothGatt != null) {
                val services = mutableListOf<JsBluetoothDeviceService>()
                bluetoothGatt?.let {
                    for (bluetoothGattService in it.services) {
                        // isPrimary is true for SERVICE_TYPE_PRIMARY and false for secondary
                        // services.
                        val data = JsBluetoothDeviceService(bluetoothGattService.uuid.toString(), bluetoothGattService.type == BluetoothGattService.SERVICE_TYPE_PRIMARY)
                        services.add(data)
                    }
                }
                return BaseJsResult(data = services)
            } else {
                // Without a GATT connection the call answers BLUETOOTH_CONNECTION_DISCONNECT.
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
        // BleManager is initialized on every phone.bluetooth.open call. The options are: logging
        // off, connect timeout 0, 5000 ms per data operation and per scan, and 5 reconnect tries
        // 1000 ms apart.
        BleManager.get().init(
            mActivity.application,
            BleOptions.Builder()
                .setEnableLog(false) //设置是否输出打印蓝牙日志
                .setConnectMillisTimeOut(0L) //设置连接超时时长
                .setOperateMillisTimeOut(5 * 1000L) //设置数据操作超时时间
                .setScanMillisTimeOut(5 * 1000L) //蓝牙扫描时长
                .setConnectRetryCountAndInterval(5, 1000L) //连接异常时，设置重试次数和重连间隔时间
                .build()
        )

        // No BLE hardware gives BLUETOOTH_NOT_AVAILABLE. Hardware present with Bluetooth off gives
        // BLUETOOTH_NOT_INIT, and Bluetooth on gives SUCCESS. The method never switches Bluetooth
        // on itself.
        if (BleManager.get().isBleSupport()) {
            return if (BleManager.get().isBleEnable()) {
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
        // UMConfigure delivers the OAID asynchronously, and requestUuid then answers through
        // callback, so the handler returns null.
        UMConfigure.getOaid(mActivity) { oaid -> requestUuid(this, callback, oaid) }
        return null
    }

    /**
     * 显示消息提示框
     */
    override fun showToast(request: JsToastRequest?, callback: JsCallback): BaseJsResult<Any>? {
        if (request != null) {
            // A missing text shows an empty toast instead of failing. type "success", "error" or
            // "warning" adds the matching icon, and any other value, null included, gives a plain
            // message toast.
            val text = request.text ?: ""
            when (request.type) {
                "success" -> showIconToast(text, request.duration, R.drawable.ic_progress_success)
                "error" -> showIconToast(text, request.duration, R.drawable.ic_progress_error)
                "warning" -> showIconToast(text, request.duration, R.drawable.ic_progress_warn)
                else -> showMessageToast(text, request.duration)
            }
        }

        // Success is returned even for a null request, which shows nothing.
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

    /**
     * Cleared to 0 whenever a Bluetooth search is stopped.
     */
    var searchStartTime: Long = 0L

    override fun getPageInfo(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsPageInfo>? {
        // isVisible is the Fragment's own visibility at the moment of the call.
        return BaseJsResult<JsPageInfo>(data = JsPageInfo(isVisible))
    }

    /**
     * Checks run in order: BLE support, Bluetooth on, then stopScan only if bleScanStarted is set.
     * Success is returned even when no scan was running.
     */
    override fun stopBluetoothDevicesDiscovery(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        searchStartTime = 0L
        val mBleManager = BleManager.get()
        if (mBleManager.isBleSupport()) {
            if (mBleManager.isBleEnable()) {
                if (bleScanStarted) {
                    mBleManager.stopScan()
                }
                return BaseJsResult(
                    code = JsSDKResultCode.SUCCESS.code,
                    msg = JsSDKResultCode.SUCCESS.message
                )
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    msg = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                msg = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    /**
     * Stops a scan the manager reports as running, disconnects every device, then closes all
     * connections. The fields bleDevice and bluetoothGatt are not changed here.
     */
    override fun closeBluetoothAdapter(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        val mBleManager = BleManager.get()
        if (mBleManager.isBleSupport()) {
            if (mBleManager.isBleEnable()) {
                if (mBleManager.isScanning()) {
                    mBleManager.stopScan()
                }
                mBleManager.disConnectAll()
                mBleManager.closeAll()
                return BaseJsResult(
                    code = JsSDKResultCode.SUCCESS.code,
                    msg = JsSDKResultCode.SUCCESS.message
                )
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    msg = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                msg = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        mDataBinding.webview.run {
            setDefaultHandler(JsJavaScriptHandler())
            overScrollMode = View.OVER_SCROLL_NEVER
            val ws = settings
            // Compatibility mode lets an https page load some http sub-resources, such as images,
            // instead of blocking all mixed content.
            ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The client marker is appended to the current user agent. setupWebView runs once,
            // from initView; a second call on the same WebView would append it again.
            ws.userAgentString += ";NorthwindClientv3.0.3"
            // Wide viewport honours the page's viewport meta tag, and overview mode zooms pages
            // without one out to fit the screen width.
            ws.loadWithOverviewMode = true
            ws.useWideViewPort = true
            ws.cacheMode = WebSettings.LOAD_DEFAULT
            // DOM storage and the database API stay on, so web apps keep their local data across
            // page loads.
            ws.domStorageEnabled = true
            ws.databaseEnabled = true
            ws.javaScriptEnabled = true
            ws.allowFileAccess = true

            // The geolocation database lives in the app-private "database" directory that getDir
            // creates if needed.
            val dir = mActivity.getDir("database", Context.MODE_PRIVATE).path
            ws.setGeolocationDatabasePath(dir)
            ws.setGeolocationEnabled(true)
            // A textZoom of 100 keeps page text at its CSS size whatever the system font scale.
            ws.textZoom = 100
            webChromeClient = FileChooserChromeClient(this, this@WebviewFragment)
            webViewClient = WebviewUrlClient(this, this@WebviewFragment)
        }
        // Handlers are registered after the clients are set and before initView loads the first
        // URL, so the page's first bridge calls find them.
        registerJsHandlers()
    }

    override fun setColors(request: JsSetColorsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        if (request != null) {
            // A blank color leaves the bar colors unchanged, but the style part below still runs.
            if (request.color.isNotBlank()) {
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names such as
                // "red". For example, "1E88E5" without '#' throws, and the call answers OVAL_ERROR
                // before any view is changed.
                val barColor = try {
                    Color.parseColor(request.color)
                } catch (e: IllegalArgumentException) {
                    return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code, msg = JsSDKResultCode.OVAL_ERROR.message)
                }
                customBarColorSet = true
                mDataBinding.toolbar.setBackgroundColor(barColor)
                // The status bar gets the page's color, with fitsSystemWindows and keyboardEnable
                // on. init() applies these settings.
                ImmersionBar.with(this@WebviewFragment, true).run {
                    statusBarColor(R.color.white)
                    fitsSystemWindows(true)
                    keyboardEnable(true)
                    statusBarColor(request.color)
                    init()
                }
            }

            val deviceIcon =
                VectorDrawableCompat.create(resources, R.drawable.ic_arrow_back, null)
            // style "black" gives a dark back arrow, title and right item and sets isBleSearching
            // to false. Any other style, including none, gives white ones and sets it to true.
            // setRight reads isBleSearching later.
            if (request.style == "black") {
                isBleSearching = false
                deviceIcon?.setTint(ContextCompat.getColor(mActivity, R.color.black))
                mDataBinding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.black)) //黑色的title
                // The right item's view is looked up in the activity by its menu item id and may
                // not be found, hence the null check.
                val itemJs = mActivity.findViewById<TextView>(mDataBinding.toolbar.menu.findItem(R.id.menu_js).itemId)
                if (itemJs != null) {
                    itemJs.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                }
            } else {
                isBleSearching = true
                mDataBinding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                deviceIcon?.setTint(ContextCompat.getColor(mActivity, R.color.white))
                val itemJs = mActivity.findViewById<TextView>(mDataBinding.toolbar.menu.findItem(R.id.menu_js).itemId)
                if (itemJs != null) {
                    itemJs.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                }
            }
            // The freshly tinted vector replaces the navigation icon, so the new tint shows.
            mDataBinding.toolbar.navigationIcon = deviceIcon
            return BaseJsResult()
        } else {
            // A null request returns null, and no answer is sent.
            return null
        }
    }

    override fun startBluetoothDevicesDiscovery(request: JsBluetoothStartSearchRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDevice>>? {
        val mBleManager = BleManager.get()
        if (mBleManager.isBleSupport()) {
            if (mBleManager.isBleEnable()) {
                // If a scan is already running, success is answered at once and no second scan
                // starts.
                if (bleScanStarted) {
                    return BaseJsResult(
                        code = JsSDKResultCode.SUCCESS.code,
                        msg = JsSDKResultCode.SUCCESS.message
                    )
                } else {
                    // Scan, connect, advertise and location permissions are asked together. On
                    // grant, Bluetooth is checked again at that moment, and StartSearchTask runs
                    // only if it is still on.
                    requestPermissionsWithTip(
                        title = getString(R.string.permission_ble_title),
                        content = getString(R.string.permission_ble_content),
                        iconRes = R.mipmap.img_positioning,
                        onGranted = {
                            val searchSuccess = BleManager.get().isBleEnable().also { if (it) StartSearchTask(request, this@WebviewFragment)() }
                            if (!searchSuccess) {
                                val errorMessage =
                                    JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                                // If Bluetooth is off at grant time, only a toast is shown, and no
                                // answer goes through callback here.
                                ToastUtils.show(errorMessage)
                            }
                        },
                        onDenied = {
                            LocationPermissionRefusedAction(callback, this@WebviewFragment)()
                        },
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.BLUETOOTH_ADVERTISE",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    // null: any answer comes later from StartSearchTask or from the denied action.
                    return null
                }
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    msg = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                msg = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    // Loads the url with the user id and token added to the request headers, only when it is on
    // the app's own web server (ApiConfig.webBaseUrl); other sites get no headers of the user's
    fun loadPageWithHeaders(url: String, headers: HashMap<String, String>?) {
        val ownServer = Uri.parse(url).host.equals(Uri.parse(ApiConfig.webBaseUrl()).host, ignoreCase = true)
        if (headers == null) {
            // With no caller headers, a new map is built: user_id and token for the own host, or
            // an empty map for any other host.
            mDataBinding.webview.loadUrl(url, if (ownServer) hashMapOf(
                "user_id" to userId,
                "token" to token
            ) else hashMapOf())
        } else {
            if (ownServer) {
                // Caller-supplied headers are changed in place, with these two entries added or
                // overwritten.
                headers["user_id"] = userId
                headers["token"] = token
            }
            mDataBinding.webview.loadUrl(url, headers)
        }
    }

    override fun getLocation(request: JsLocationGetRequest?, callback: JsCallback): BaseJsResult<JsLocationInfo>? {
        // When system location is off, the call answers SYSTEM_LOCATION_CLOSE at once and no
        // permission is requested.
        if (mActivity.isLocationEnabled()) {
            // Each call creates a new LocationManager2 and stores it in locationHelper. onDestroy
            // destroys whichever one is held at that time.
            locationHelper = LocationManager2(mActivity)
            requestPermissionsWithTip(
                title = getString(R.string.permission_location_title),
                content = getString(R.string.permission_location_content),
                iconRes = R.mipmap.img_positioning,
                onGranted = {
                    locationHelper?.startLocation(webviewLocationListener)
                },
                onDenied = {
                    LocationPermissionRefusedAction(callback, this@WebviewFragment)()
                },
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            return null
        } else {
            return BaseJsResult(code = JsSDKResultCode.SYSTEM_LOCATION_CLOSE.code, msg = JsSDKResultCode.SYSTEM_LOCATION_CLOSE.message)
        }
    }

    override fun vibrate(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mode = audioManager.getRingerMode()
        // Only vibrates when the ringer is in vibrate or normal mode
        when (mode) {
            AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL -> {
                val vibrate = mActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Pattern {0, 500} with repeat index -1 means no delay, then a single 500 ms
                // vibration, not repeated.
                vibrate.vibrate(longArrayOf(0, 500), -1)
                return BaseJsResult(code = JsSDKResultCode.SUCCESS.code, msg = JsSDKResultCode.SUCCESS.message)
            }
            else -> return BaseJsResult(code = JsSDKResultCode.CLOSE_VIBRATE.code, msg = JsSDKResultCode.CLOSE_VIBRATE.message)
        }
    }

    override fun showDialog(request: JsDialogRequest?, callback: JsCallback): BaseJsResult<JsDialogInfo>? {
        if (request != null) {
            // type "confirm" builds a two-button dialog that neither back nor an outside tap can
            // close. "prompt" builds an input dialog that back can close. Any other type gives a
            // one-button dialog.
            if ("confirm" == request.type) {
                val builder = MaterialDialog(
                    windowContext = mActivity)
                builder.customView(
                    viewRes = R.layout.dialog_simple,
                    view = null,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false,
                    dialogWrapContent = false
                )
                builder.cancelable(false)
                builder.cancelOnTouchOutside(false)
                builder.cornerRadius(8f)
                // getCustomView returns the inflated dialog_simple layout, whose views are filled
                // from the request before show().
                val view = builder.getCustomView()
                view?.run {
                    val titleView = this.findViewById<TextView>(R.id.tv_title)
                    // A blank title hides the title row instead of leaving empty space.
                    if (request.title.isNotBlank()) {
                        titleView.visibility = View.VISIBLE
                        titleView.text = request.title
                    } else {
                        titleView.visibility = View.GONE
                    }
                    val confirmTextView = findViewById<TextView>(R.id.tv_confirm)
                    confirmTextView.text = request.confirmText
                    confirmTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                    // Each button listener receives the JsCallback and the dialog, so the page's
                    // answer is sent from the click rather than from this method.
                    confirmTextView.setOnClickListener(DialogCloseClickListener(
                        confirmTextView,
                        500L,
                        callback,
                        builder
                    ))
                    val cancelTextView = findViewById<TextView>(R.id.tv_cancel)
                    cancelTextView.text = request.cancelText
                    cancelTextView.setOnClickListener(DialogConfirmClickListener(
                        cancelTextView,
                        500L,
                        callback,
                        builder
                    ))
                    val contentTextView = findViewById<TextView>(R.id.tv_content)
                    // Null or blank content hides the message view.
                    if (request.content.isNullOrBlank()) {
                        contentTextView.visibility = View.GONE
                    } else {
                        contentTextView.visibility = View.VISIBLE
                        contentTextView.text = request.content.toString()
                    }
                }
                builder.show()
            } else if ("prompt" == request.type) {
                val builder = MaterialDialog(
                    windowContext = mActivity)
                // Unlike the other two kinds, the prompt can be closed with back, but not by
                // touching outside it.
                builder.cancelable(true)
                builder.cancelOnTouchOutside(false)
                builder.cornerRadius(8f)
                builder.customView(
                    viewRes = R.layout.dialog_edit,
                    view = null,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false,
                    dialogWrapContent = false)
                val contentView = builder.getCustomView()
                contentView?.run {
                    val title = findViewById<TextView>(R.id.tv_title)
                    title.text = request.title
                    val desc = findViewById<TextView>(R.id.tv_desc)
                    desc.visibility = View.VISIBLE
                    desc.text = request.content
                    val input = findViewById<EditText>(R.id.et_content)
                    // A preset inputValue is filled in with the cursor after its last character;
                    // "abc" puts the cursor at 3.
                    if (!request.inputValue.isNullOrBlank()) {
                        input.setText(request.inputValue!!)
                        input.setSelection(request.inputValue!!.length)
                    }
                    input.hint = request.inputPlaceholder
                    val cancel = findViewById<TextView>(R.id.tv_cancel)
                    cancel.text = request.cancelText
                    cancel.setOnClickListener(DialogDismissClickListener(
                        cancel,
                        500L,
                        callback,
                        builder
                    ))
                    val confirm = findViewById<TextView>(R.id.tv_confirm)
                    confirm.text = request.confirmText
                    // The confirm listener also gets the EditText, so the typed text can go back
                    // with the answer.
                    confirm.setOnClickListener(
                        InputDialogConfirmListener(
                        confirm,
                        500L,
                        callback,
                        input,
                        builder
                    )
                    )
                }
                builder.show()
            } else {
                val builder = MaterialDialog(
                    windowContext = mActivity)
                builder.customView(
                    viewRes = R.layout.dialog_one_button,
                    view = null,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false,
                    dialogWrapContent = false)
                builder.cancelable(false)
                builder.cancelOnTouchOutside(false)
                builder.cornerRadius(8f)
                val contentView = builder.getCustomView()
                contentView?.run {
                    this.findViewById<TextView>(R.id.tv_title).run {
                        visibility = View.VISIBLE
                        text = request.title
                    }
                    this.findViewById<TextView>(R.id.tv_content).run {
                        if (request.content.isNullOrBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = request.title
                        }
                    }
                    this.findViewById<TextView>(R.id.tv_operate).run {
                        text = request.confirmText
                        setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                        setOnClickListener(DialogCloseListener(
                            this,
                            500L,
                            callback,
                            builder
                        ))
                    }
                    this.findViewById<TextView>(R.id.tv_content).text = request.content.toString()
                }
                builder.show()
            }
        }
        // Always null: the page is answered from a button listener, or not at all when the request
        // is null.
        return null
    }

    /**
     * Activity-scoped view model. It carries the local print hand-off (localPrintAsker and
     * localPrintResultLiveData) and the webviewDestroyed signal.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Ties each WebviewViewModel LiveData to a push to the page via callJsHandler or
     * callJsHandlerJson. It should run once, after setupWebView, as initView does: every extra
     * call adds another set of observers, and each set would push the same result again.
     */
    fun observeViewModel() {
        // Status 200 gives SUCCESS, the Error.TIMEOUT_ERROR key gives NETWORK_TIME_OUT, and
        // anything else (e.g. 404 or 500) gives NETWORK_OTHER_ERROR. The full response is attached
        // in every case.
        viewModel.getHttpResult().observe(this) { respond ->
            if (respond.status_code == 200) {
                callJsHandlerJson(
                    "tool.http.request",
                    Gson().toJson(
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            respond
                        )
                    )
                )
            } else if (respond.status_code == Error.TIMEOUT_ERROR.key) {
                callJsHandlerJson(
                    "tool.http.request",
                    Gson().toJson(
                        BaseJsResult(
                            JsSDKResultCode.NETWORK_TIME_OUT.code,
                            JsSDKResultCode.NETWORK_TIME_OUT.message,
                            respond
                        )
                    )
                )
            } else {
                callJsHandlerJson(
                    "tool.http.request",
                    Gson().toJson(
                        BaseJsResult(
                            JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                            JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                            respond
                        )
                    )
                )
            }
        }
        viewModel.getUserMemberInfoLiveData().observe(this) {
            // first is the success flag and second the data. Success with null data is reported
            // exactly like a failure, as NETWORK_OTHER_ERROR with no data.
            if (it.first) {
                it.second?.let { data ->
                    callJsHandler(
                        "eplus.user.get",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: callJsHandler(
                    "eplus.user.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                callJsHandler(
                    "eplus.user.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }
        viewModel.getOrgDetailLiveData().observe(this) {
            // Same success and data rule as eplus.user.get, answered under eplus.organization.get.
            if (it.first) {
                it.second?.let { data ->
                    callJsHandler(
                        "eplus.organization.get",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: callJsHandler(
                    "eplus.organization.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                callJsHandler(
                    "eplus.organization.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }
        viewModel.getHomePagesLiveData().observe(this) {
            // The home-page list is always sent as success; this LiveData carries no failure flag.
            callJsHandler(
                "eplus.organization.getCloudApp",
                BaseJsResult(
                    JsSDKResultCode.SUCCESS.code,
                    JsSDKResultCode.SUCCESS.message,
                    it
                )
            )
        }
        viewModel.getMembersLiveData().observe(this) {
            // Same success and data rule again, for eplus.organization.getUserInfo.
            if (it.first) {
                it.second?.let { data ->
                    callJsHandler(
                        "eplus.organization.getUserInfo",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: callJsHandler(
                    "eplus.organization.getUserInfo",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                callJsHandler(
                    "eplus.organization.getUserInfo",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }

        // Second half of eplus.user.faceVerify. When the upload started by fileChooseLauncher
        // succeeds, the captured file at filePath is read in full and sent base64-encoded,
        // together with the uploaded file's URL from second.
        viewModel.fetchUploadFileInfo().observe(this) {
            if (it.first) {
                val filePath = filePath
                val file = File(filePath)
                val inputStream = FileInputStream(file)
                // The buffer is sized to the file's byte length, converted to Int.
                val buffer = ByteArray(File(filePath).length().toInt())

                runCatching {
                    inputStream.read(buffer, 0, buffer.size)
                    inputStream.close()
                }.onSuccess { _ ->
                    callJsHandler(
                        "eplus.user.faceVerify",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message,
                            JsFaceCaptureResult(
                                it.second!!.url,
                                Base64.encode(buffer, Base64.DEFAULT).toString(Charsets.UTF_8)
                            )
                        )
                    )
                }.onFailure {
                    // A read failure is reported as USER_CANCEL with no data, the same as a failed
                    // upload in the else branch.
                    callJsHandler(
                        "eplus.user.faceVerify",
                        BaseJsResult(
                            JsSDKResultCode.USER_CANCEL.code, JsSDKResultCode.USER_CANCEL.message,
                            null
                        )
                    )
                }
            } else {
                callJsHandler(
                    "eplus.user.faceVerify",
                    BaseJsResult(
                        JsSDKResultCode.USER_CANCEL.code, JsSDKResultCode.USER_CANCEL.message,
                        null
                    )
                )
            }
        }
        // Answers media.file.publicUpload. third is an UploadFileInfo on success and an
        // AppException on failure. second is echoed back as the first field of
        // JsPublicUploadFileResult.
        viewModel.getUploadResult().observe(this) {
            if (it.first) {
                callJsHandler(
                    "media.file.publicUpload",
                    BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        JsPublicUploadFileResult(
                            it.second,
                            it.third as UploadFileInfo
                        )
                    )
                )
            } else {
                val exception = it.third as AppException
                // Error codes above 1000 are folded into 14001 and lower ones are passed on:
                // errCode 1500 becomes 14001, and errCode 404 stays 404.
                callJsHandler(
                    "media.file.publicUpload",
                    BaseJsResult(
                        if (exception.errCode > 1000) 14001 else exception.errCode,
                        exception.errorMsg,
                        JsPublicUploadFileResult(
                            it.second,
                            null
                        )
                    )
                )
            }
        }
        // Each finished file adds one JsUploadFileResult. With 3 files: after the second result,
        // progress is 2 / 3 × 100 = 66.67, sent as 67; the third gives 100, then the final
        // media.file.upload answer with all three results.
        viewModel.fetchUploadFileResult().observe(this) {
            uploadResults.add(it)
            // Progress events and the dialog counter exist only for multi-file uploads. A single
            // file gets its progress through the UploadProgressListener that uploadFiles passes to
            // the view model.
            if (cacheMode > 1) {
                val progress = uploadResults.size.toDouble() / cacheMode * 100
                callJsHandler(
                    "media.file.onProgressUpdate",
                    BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        JsUploadFileProgressResult(
                            it.task_id,
                            progress.roundToInt(),
                            null,
                            null
                        )
                    )
                )
                // titleView is set only by the multi-file dialog, so this counter text is updated
                // only in that case.
                if (eventListener != null) {
                    titleView?.setText(//更新进度progress、进度条progressBar
                        contentText + "（" + uploadResults.size + "/" + cacheMode + "）"
                    )
                    progressBar?.progress =
                        (uploadResults.size.toDouble() / cacheMode * 100).roundToInt()
                }
            }
            // The final event fires only when the collected results exactly equal cacheMode.
            // The dialog is dismissed before the page is told.
            if (cacheMode == uploadResults.size) {//资源上传完毕
                eventListener?.dismiss()
                callJsHandlerJson(
                    "media.file.upload",
                    Gson().toJson(
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            uploadResults
                        )
                    )
                )
            }
        }
        // Local print. first tells whether the printer status query worked, second carries
        // workStatus, and third is the JsLocalPrintRequest. Printing starts only when workStatus
        // is "idle", in any letter case.
        viewModel.getPrintLiveData().observe(this) {
            if (it.first) {
                if ("idle" == it.second?.workStatus?.lowercase()) {//空闲
                    // The first path decides the job type. If it is a document, only that file is
                    // printed; otherwise all paths go out as one image job.
                    val printFileModel = it.third.paths.get(0).let { ossUrl ->
                        if (FileUtils.isDocumentFile(ossUrl)) {
                            PrintFileModel(ossUrl)
                        } else {
                            PrintFileModel(false, it.third.paths)
                        }
                    }
                    val printAttributeModel = PrintAttributeModel()
                    // printDirection 0 gives VERTICAL, 1 HORIZONTAL and 3 AUTO. 2 and any other
                    // value fall back to VERTICAL.
                    when (it.third.printDirection) {
                        0 -> {
                            printAttributeModel.printDirection = DocumentDirectionEnum.VERTICAL
                        }

                        1 -> {
                            printAttributeModel.printDirection = DocumentDirectionEnum.HORIZONTAL
                        }

                        3 -> {
                            printAttributeModel.printDirection = DocumentDirectionEnum.AUTO
                        }

                        else -> {
                            printAttributeModel.printDirection = DocumentDirectionEnum.VERTICAL
                        }
                    }
                    printAttributeModel.printStartPage = it.third.startPage
                    printAttributeModel.printEndPage = it.third.endPage
                    printAttributeModel.bwType = it.third.protocolType
                    printAttributeModel.print_page_order = it.third.order
                    printAttributeModel.paperType = it.third.paperType
                    printAttributeModel.paperSize = it.third.paperSize
                    printAttributeModel.printColor = it.third.printColor
                    printAttributeModel.isPrintWhole = it.third.printWhole
                    printAttributeModel.duplexMode = it.third.duplexMode
                    printAttributeModel.printDpi = it.third.dpi
                    printAttributeModel.printQuality = it.third.printQuality
                    printAttributeModel.isBorderless = it.third.isBorderless
                    printAttributeModel.copies = it.third.copies
                    // This fragment is registered as localPrintAsker on the activity-scoped model.
                    // The final success or failure then arrives through localPrintResultLiveData
                    // below.
                    mainViewModel.localPrintAsker = this
                    val result = PrinterServiceManager.getInstance()
                        .print(it.third.ip, printFileModel, printAttributeModel)
                    // When print() returns false, the page gets FILE_UNKNOWN_ERROR at once.
                    if (!result) {
                        callJsHandler(
                            "media.file.localPrint",
                            BaseJsResult(
                                JsSDKResultCode.FILE_UNKNOWN_ERROR.code,
                                JsSDKResultCode.FILE_UNKNOWN_ERROR.message,
                                null
                            )
                        )
                    }
                } else {//忙碌
                    // A busy printer and a failed status query both answer NET_ERROR.
                    callJsHandler(
                        "media.file.localPrint",
                        BaseJsResult(
                            JsSDKResultCode.NET_ERROR.code,
                            JsSDKResultCode.NET_ERROR.message,
                            null
                        )
                    )
                }
            } else {
                callJsHandler(
                    "media.file.localPrint",
                    BaseJsResult(
                        JsSDKResultCode.NET_ERROR.code,
                        JsSDKResultCode.NET_ERROR.message,
                        null
                    )
                )
            }
        }
        // Observed on the activity-scoped model with this fragment as owner, so a result posted
        // there is delivered while this fragment is at least started.
        mainViewModel.localPrintResultLiveData.observe(this) { result: Boolean ->
            if (result) {
                callJsHandler(
                    "media.file.localPrint",
                    BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        null
                    )
                )
            } else {
                callJsHandler(
                    "media.file.localPrint",
                    BaseJsResult(
                        JsSDKResultCode.FILE_UNKNOWN_ERROR.code,
                        JsSDKResultCode.FILE_UNKNOWN_ERROR.message,
                        null
                    )
                )
            }
        }

    }

    override fun openDeviceDetail(
        request: JsDeviceRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any?>? {
        // Navigates to the device detail screen with the request's model and serial plus two false
        // flags. A null request answers OVAL_ERROR and does not navigate.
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
        // The READ_MEDIA_* permissions are asked before the system picker opens. The pick result
        // arrives later through chooseFileLauncher as media.file.choose. If permission is denied,
        // a guide message is shown and the page gets no answer.
        requestPermissionRequest(
            title = getString(R.string.permission_storage_title),
            content = getString(R.string.permission_storage_content),
            iconRes = R.mipmap.img_camera,
            onGranted = {
                val launcher = chooseFileLauncher
                launcher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                    // Any MIME type is allowed, limited to CATEGORY_OPENABLE items, so the
                    // returned URI can be opened as a stream.
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                })
            },
            onDenied = {
                showMessage(getString(R.string.permission_storage_guide))
            },
            permissions = *arrayOf(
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
        // The result listener is registered right after navigating. Each later call registers it
        // again for the same key, which replaces the earlier listener.
        navigateTo(WebviewFragmentDirections.actionToSelectDepartment())
        setFragmentResultListener(
            SelectDepartmentFragment::class.java.simpleName
        ) { _, bundle ->
            val deptInfo = bundle.getParcelable<DepartmentInfo>("key_select_dept")
            // The chosen department is wrapped in a one-item list. If the bundle holds no
            // department, nothing is sent.
            deptInfo?.also {
                callJsHandler(
                    "eplus.organization.selectDept",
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

    /**
     * Shared back action for the toolbar navigation icon, the system back key and
     * ui.navigation.goBack. redirectUrl comes only from goBack.
     */
    fun handleBack(redirectUrl: String?) {
        // Restores portrait after ui.navigation.hide forced landscape, before any back step
        // happens.
        if (forcePortrait) {
            mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // While the page has taken over back through ui.navigation.onBack, nothing navigates here;
        // the page only receives an onBack event and must act on it itself.
        if (!isBluetoothOpen) {
            mDataBinding.webview.apply {
                if (!redirectUrl.isNullOrBlank()) {
                    // 在历史记录中查找要返回的页面
                    val history = copyBackForwardList()
                    val currentIndex = history.currentIndex
                    // Searches the entries before the current one, oldest first, for an exact URL
                    // match. Example: currentIndex 4 and a match at index 1 give a step of 1 − 4 =
                    // −3, three pages back.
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
                    // Returning here stops the plain back step below from running as well.
                    return
                }

                if (canGoBack()) {
                    goBack()
                } else {
                    this@WebviewFragment.navigateBack()
                }
            }
        } else {
            callJsHandler(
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
        return BaseJsResult(data = JsTokenInfo(token))
    }

    override fun printLocally(
        request: JsLocalPrintRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any?>? {
        // 清理打印任务临时目录
        val baseDir = File(mActivity.getDir(Constants.APP_DIR, Context.MODE_PRIVATE).path + File.separator + "printTask")
        // The printTask directory inside the private APP_DIR is emptied on every call, before the
        // request is checked.
        FileUtils.deleteFile(baseDir)
        // An empty path list or a blank ip answers OVAL_ERROR. Only the first path is checked for
        // existence.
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
            // The answer comes later, through the getPrintLiveData observer in observeViewModel.
            viewModel.printLocal(ip, request)
        } ?: return BaseJsResult(
            JsSDKResultCode.OVAL_ERROR.code,
            JsSDKResultCode.OVAL_ERROR.message
        )

        return null
    }

    /**
     * Walks the permissions array, so only names listed there get a handler, and each of them gets
     * exactly one. Several names map to differently named methods: onBack to setVerticalLocked,
     * offBack to resetBluetoothState, hide to setLandscape, show to setPortrait, hidePreloader to
     * exitPage, getInterface to requestLocation, readCharacteristic to writeCharacteristic,
     * storage.remove to saveStorage, and image.base64 to pickAlbumImage.
     */
    fun registerJsHandlers() {
        for (name in permissions) {
            when (name) {
                // 设置导航栏颜色
                "ui.navigation.setColors" -> object : JsRequestHandler<JsSetColorsRequest?>() {
                    override fun handle(request: JsSetColorsRequest?, function: JsCallback): BaseJsResult<*>? =
                            setColors(request, function)
                }

                // 关闭页面
                "ui.navigation.close" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            closePage(request, function)
                }

                // 返回上一页
                "ui.navigation.goBack" -> object : JsRequestHandler<JsGoBackRequest?>() {
                    override fun handle(request: JsGoBackRequest?, function: JsCallback): BaseJsResult<*>? =
                            goBack(request, function)
                }

                "ui.navigation.offBack" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            resetBluetoothState(request, function)
                }

                // 监听返回键
                "ui.navigation.onBack" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            setVerticalLocked(request, function)
                }

                // 获取页面信息
                "ui.page.getInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getPageInfo(request, function)
                }

                // 获取用户token
                "eplus.user.getToken" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getToken(request, function)
                }

                // 设置导航栏标题
                "ui.navigation.setTitle" -> object : JsRequestHandler<JsSetTitleRequest?>() {
                    override fun handle(request: JsSetTitleRequest?, function: JsCallback): BaseJsResult<*>? =
                            setTitle(request, function)
                }

                // 设置导航栏右侧按钮
                "ui.navigation.setRight" -> object : JsRequestHandler<JsSetRightRequest?>() {
                    override fun handle(request: JsSetRightRequest?, function: JsCallback): BaseJsResult<*>? =
                            setRight(request, function)
                }

                // 登出
                "eplus.user.logout" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            logout(request, function)
                }

                // 显示提示
                "ui.notification.toast" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<*>? =
                            showToast(request, function)
                }

                // 显示加载框
                "ui.notification.showPreloader" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<*>? =
                            showPreloader(request, function)
                }

                // 隐藏加载框
                "ui.notification.hidePreloader" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            exitPage(request, function)
                }

                // 对话框
                "ui.notification.modal" -> object : JsRequestHandler<JsDialogRequest?>() {
                    override fun handle(request: JsDialogRequest?, function: JsCallback): BaseJsResult<*>? =
                            showDialog(request, function)
                }

                // 提示框
                "ui.notification.prompt" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<*>? =
                            showInfoToast(request, function)
                }

                // 输入框
                "ui.input.plain" -> object : JsRequestHandler<JsInputRequest?>() {
                    override fun handle(request: JsInputRequest?, function: JsCallback): BaseJsResult<*>? =
                            showInputDialog(request, function)
                }

                // 扫一扫
                "tool.code.scan" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            scanCode(request, function)
                }

                // 发送网络请求
                "tool.http.request" -> object : JsRequestHandler<JsHttpRequest?>() {
                    override fun handle(request: JsHttpRequest?, function: JsCallback): BaseJsResult<*>? =
                            httpRequest(request, function)
                }

                // 选择部门
                "eplus.organization.selectDept" -> object : JsRequestHandler<JsSelectMemberRequest?>() {
                    override fun handle(request: JsSelectMemberRequest?, function: JsCallback): BaseJsResult<*>? =
                            selectDepartment(request, function)
                }

                // 选择人员
                "eplus.organization.selectUser" -> object : JsRequestHandler<JsSelectMemberRequest?>() {
                    override fun handle(request: JsSelectMemberRequest?, function: JsCallback): BaseJsResult<*>? =
                            selectMember(request, function)
                }

                // 数据埋点
                "eplus.data.track" -> object : JsRequestHandler<JsDataTrackRequest?>() {
                    override fun handle(request: JsDataTrackRequest?, function: JsCallback): BaseJsResult<*>? =
                            trackEvent(request, function)
                }

                // 从相册选择
                "media.image.choose" -> object : JsRequestHandler<JsImageChooseRequest?>() {
                    override fun handle(request: JsImageChooseRequest?, function: JsCallback): BaseJsResult<*>? =
                            chooseImage(request, function)
                }

                // 保存图片
                "media.image.save" -> object : JsRequestHandler<JsImageSaveRequest?>() {
                    override fun handle(request: JsImageSaveRequest?, function: JsCallback): BaseJsResult<*>? =
                            saveImage(request, function)
                }

                // 拍摄照片
                "media.image.takePhoto" -> object : JsRequestHandler<JsImageChooseRequest?>() {
                    override fun handle(request: JsImageChooseRequest?, function: JsCallback): BaseJsResult<*>? =
                            chooseImage2(request, function)
                }

                // 图像预览
                "media.image.preview" -> object : JsRequestHandler<JsImagePreviewRequest?>() {
                    @Throws(IOException::class)
                    override fun handle(request: JsImagePreviewRequest?, function: JsCallback): BaseJsResult<*>? =
                            previewImages(request, function)
                }

                // 开始搜索beacon设备
                "phone.ibeacon.startSearch" -> object : JsRequestHandler<JsBeaconRequest?>() {
                    override fun handle(request: JsBeaconRequest?, function: JsCallback): BaseJsResult<*>? =
                            startBeaconScan(request, function)
                }

                // 震动
                "phone.operate.vibrate" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            vibrate(request, function)
                }

                // 拨打电话
                "phone.operate.call" -> object : JsRequestHandler<JsCallRequest?>() {
                    override fun handle(request: JsCallRequest?, function: JsCallback): BaseJsResult<*>? =
                            dialPhone(request, function)
                }

                // 停止搜索beacon设备
                "phone.ibeacon.stopSearch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            stopBeaconScan(request, function)
                }

                // 获取beacon设备
                "phone.ibeacon.getDevices" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getBeaconList(request, function)
                }

                // 打开软件商店
                "tool.appstore.launch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            openAppStore(request, function)
                }

                // 获取手机基本信息
                "phone.info.getBaseInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getPhoneInfo(request, function)
                }

                // 获取手机WIFI列表
                "phone.info.getWifiLists" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getWifiList(request, function)
                }

                // 获取当前连接的网络信息
                "phone.info.getNetworkType" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getNetworkType(request, function)
                }

                // 获取手机接口信息
                "phone.info.getInterface" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            requestLocation(request, function)
                }

                // 获取设备UUID
                "phone.info.getUUID" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getOaid(request, function)
                }

                // 获取经纬度
                "phone.location.get" -> object : JsRequestHandler<JsLocationGetRequest?>() {
                    override fun handle(request: JsLocationGetRequest?, function: JsCallback): BaseJsResult<*>? =
                            getLocation(request, function)
                }

                // 打开定位
                "phone.location.open" -> object : JsRequestHandler<JsLocationOpenRequest?>() {
                    override fun handle(request: JsLocationOpenRequest?, function: JsCallback): BaseJsResult<*>? =
                            openLocation(request, function)
                }

                // 设备配网
                "eplus.device.configNetwork" -> object : JsRequestHandler<JsDeviceRequest?>() {
                    override fun handle(request: JsDeviceRequest?, function: JsCallback): BaseJsResult<*>? =
                            openDeviceDetail(request, function)
                }

                // 获取全局数据
                "eplus.data.global" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getAppGlobal(request, function)
                }

                // 获取应用设置
                "eplus.app.setting" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getAppSetting(request, function)
                }

                // 启动小程序
                "tool.miniprogram.launch" -> object : JsRequestHandler<JsMiniProgramRequest?>() {
                    override fun handle(request: JsMiniProgramRequest?, function: JsCallback): BaseJsResult<*>? =
                            launchMiniProgram(request, function)
                }

                // 分享到微信
                "tool.share.wechat" -> object : JsRequestHandler<JsWeChatShareRequest?>() {
                    override fun handle(request: JsWeChatShareRequest?, function: JsCallback): BaseJsResult<*>? =
                            weChatShare(request, function)
                }

                // 获取组织详情
                "eplus.organization.get" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getOrgDetail(request, function)
                }

                // 打开组织
                "eplus.organization.open" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            openPage(request, function)
                }

                // 获取云应用
                "eplus.organization.getCloudApp" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            cacheHomePage(request, function)
                }

                // 获取组织成员信息
                "eplus.organization.getUserInfo" -> object : JsRequestHandler<JsOrgMemberListRequest?>() {
                    override fun handle(request: JsOrgMemberListRequest?, function: JsCallback): BaseJsResult<*>? =
                            getOrgMembers(request, function)
                }

                // 获取图片base64
                "media.image.base64" -> object : JsRequestHandler<JsFilePathRequest?>() {
                    override fun handle(request: JsFilePathRequest?, function: JsCallback): BaseJsResult<*>? =
                            pickAlbumImage(request, function)
                }

                // 打开文件
                "media.file.open" -> object : JsRequestHandler<JsFileOpenRequest?>() {
                    override fun handle(request: JsFileOpenRequest?, function: JsCallback): BaseJsResult<*>? =
                            openFile(request, function)
                }

                // 打开链接
                "ui.page.openUrl" -> object : JsRequestHandler<JsOpenUrlRequest?>() {
                    override fun handle(request: JsOpenUrlRequest?, function: JsCallback): BaseJsResult<*>? =
                            openUrl(request, function)
                }

                // 保持屏幕常亮
                "phone.screen.keepAwake" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            setKeepScreenOn(request, function)
                }

                // 取消屏幕常亮
                "phone.screen.breakAwake" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            cancelKeepScreenOn(request, function)
                }

                // 隐藏导航栏
                "ui.navigation.hide" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            setLandscape(request, function)
                }

                // 显示导航栏
                "ui.navigation.show" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            setPortrait(request, function)
                }

                // 设置存储
                "tool.storage.set" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<*>? =
                            setStorage(request, function)
                }

                // 获取存储
                "tool.storage.get" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<*>? =
                            readStorage(request, function)
                }

                // 删除存储
                "tool.storage.remove" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<*>? =
                            saveStorage(request, function)
                }

                // 清空存储
                "tool.storage.clear" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            clearCache(request, function)
                }

                // 获取存储信息
                "tool.storage.getInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getStorageInfo(request, function)
                }

                // 用其他应用打开文件
                "media.file.openWithOtherApp" -> object : JsRequestHandler<JsOpenWithOtherAppRequest?>() {
                    override fun handle(request: JsOpenWithOtherAppRequest?, function: JsCallback): BaseJsResult<*>? =
                            openWithOtherApp(request, function)
                }

                // 上传文件
                "media.file.upload" -> object : JsRequestHandler<JsFileUploadRequest?>() {
                    override fun handle(request: JsFileUploadRequest?, function: JsCallback): BaseJsResult<*>? =
                            uploadFiles(request, function)
                }

                // 公有云上传文件
                "media.file.publicUpload" -> object : JsRequestHandler<JsFilePublicUploadRequest?>() {
                    override fun handle(request: JsFilePublicUploadRequest?, function: JsCallback): BaseJsResult<*>? =
                            uploadPublicFile(request, function)
                }

                // 删除文件
                "media.file.remove" -> object : JsRequestHandler<JsFilePathRequest?>() {
                    override fun handle(request: JsFilePathRequest?, function: JsCallback): BaseJsResult<*>? =
                            deleteFile(request, function)
                }

                // 本地打印
                "media.file.localPrint" -> object : JsRequestHandler<JsLocalPrintRequest?>() {
                    override fun handle(request: JsLocalPrintRequest?, function: JsCallback): BaseJsResult<*>? =
                            printLocally(request, function)
                }

                // 选择文件
                "media.file.choose" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            chooseFile(request, function)
                }

                // 写入特征值
                "phone.bluetooth.writeCharacteristic" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<*>? =
                            bluetoothWriteCharacteristics(request, function)
                }

                // 监听特征值变化
                "phone.bluetooth.notifyCharacteristicChange" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<*>? =
                            notifyCharacteristicChange(request, function)
                }

                // 读取特征值
                "phone.bluetooth.readCharacteristic" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<*>? =
                            writeCharacteristic(request, function)
                }

                // 获取蓝牙状态
                "phone.bluetooth.status" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getBluetoothStatus(request, function)
                }

                // 打开蓝牙
                "phone.bluetooth.open" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            initBluetooth(request, function)
                }

                // 关闭蓝牙
                "phone.bluetooth.close" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            closeBluetoothAdapter(request, function)
                }

                // 获取蓝牙设备
                "phone.bluetooth.getDevices" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getBluetoothDevices(request, function)
                }

                // 开始蓝牙搜索
                "phone.bluetooth.startSearch" -> object : JsRequestHandler<JsBluetoothStartSearchRequest?>() {
                    override fun handle(request: JsBluetoothStartSearchRequest?, function: JsCallback): BaseJsResult<*>? =
                            startBluetoothDevicesDiscovery(request, function)
                }
                // 停止蓝牙搜索
                "phone.bluetooth.stopSearch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            stopBluetoothDevicesDiscovery(request, function)
                }

                // 连接蓝牙设备
                "phone.bluetooth.connect" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<*>? =
                            bluetoothConnect(request, function)
                }

                // 断开蓝牙设备
                "phone.bluetooth.disconnect" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<*>? =
                            disconnectDevice(request, function)
                }

                // 获取服务
                "phone.bluetooth.getServices" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<*>? =
                            getBluetoothServices(request, function)
                }

                // 获取特性值
                "phone.bluetooth.getCharacteristics" -> object : JsRequestHandler<JsBluetoothCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothCharacteristicsRequest?, function: JsCallback): BaseJsResult<*>? =
                            getCharacteristics(request, function)
                }

                // 人脸验证
                "eplus.user.faceVerify" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            scanFace(request, function)
                }

                // 获取用户信息
                "eplus.user.get" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            fetchUserMember(request, function)
                }

                // 未单独实现的接口
                else -> object : JsRequestHandler<BaseJsRequest?>() {
                    // Two listed names have no case of their own: phone.info.onNetworkStatusChange
                    // and media.file.onProgressUpdate. This fragment pushes them to the page with
                    // callJsHandler, and a page that calls them gets NO_REGISTER.
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<*>? =
                            handleUnregistered(request, function, name)
                }
            }.apply {
                // Each handler object is registered on the bridge WebView under its API name.
                mDataBinding.webview.registerHandler(name, this)
            }
        }
    }

    /* 选择的图片路径 */

    /* 回调的时候，上传的结果集 */
    override fun initView(savedInstanceState: Bundle?) {

        // The toolbar navigation icon, the system back key (via backPressedCallback) and
        // ui.navigation.goBack all end in handleBack.
        val toolbar = mDataBinding.toolbar
        ToolbarHelper.initToolbar(toolbar, "", mDataBinding.tvTitle) {
            handleBack(null)
        }
        ToolbarHelper.setupStatusBar(this, mDataBinding.toolbar)
        // The inflated menu holds the browser-style actions handled below and the page-defined
        // menu_js item that setRight fills.
        toolbar.inflateMenu(R.menu.menu_js_webview)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_back -> {
                    // Back goes through WebView history first, then through the activity's back
                    // dispatcher, which reaches backPressedCallback while this page is resumed.
                    if (mDataBinding.webView.canGoBack()) {
                        mDataBinding.webView.goBack() // 优先返回 WebView 历史页面
                    } else {
                        requireActivity().onBackPressedDispatcher.onBackPressed() // 返回上一 Fragment
                    }
                    true
                }

                R.id.action_forward -> {
                    if (mDataBinding.webView.canGoForward()) {
                        mDataBinding.webView.goForward()
                    }
                    true
                }

                R.id.action_refresh -> {
                    mDataBinding.webView.reload()
                    true
                }

                R.id.action_share -> {
                    true
                }

                R.id.action_debug -> {
                    mDataBinding.includeDebug.debugCard.setEnabled(!mDataBinding.includeDebug.debugCard.isEnabled)
                    true
                }

                // The page learns that its right button was tapped through a
                // ui.navigation.setRight event carrying an empty success result.
                R.id.menu_js -> { callJsHandler("ui.navigation.setRight", BaseJsResult<Any>()); true }

                else -> false
            }
        }

        backPressedCallback =
            addBackPressedCallback(mActivity, this) {
                handleBack(null)
                true
            }

        // Taps within 500 ms of the last accepted tap are ignored.
        mDataBinding.ivClose.setOnClickListener(DebouncedImageClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        // Order matters: the bridge handlers and the LiveData observers are in place before the
        // first URL loads.
        setupWebView()
        observeViewModel()

        // The first page comes from navArgs.url and gets the user headers only on the app's own
        // host.
        loadPageWithHeaders(navArgs.url, null)
        val rootLayout = mActivity.findViewById<ViewGroup>(android.R.id.content)

        initKeyboardListener()

    }

    /**
     * Runs when media.image.base64 is granted. Luban compresses the image at filePath and leaves
     * files under 100 KB alone; ImageCompressCallback then answers through callback.
     */
    inner class AlbumPermissionCallback(private val callback: JsCallback, private val filePath: String) : () -> Unit {
        override fun invoke() {
            Luban.with(mActivity).load(filePath).ignoreBy(100).setCompressListener(ImageCompressCallback(callback)).launch()
        }

    }

    /**
     * Runs when the album permission for media.image.base64 is denied, and answers USER_CANCEL
     * through the callback.
     */
    inner class UserCancelReply(private val callback: JsCallback) : () -> Unit {
        override fun invoke() {
            callback.onResult(BaseJsResult<Any>(JsSDKResultCode.USER_CANCEL.code, JsSDKResultCode.USER_CANCEL.message).toJson())
        }

    }

    /**
     * Logs the API name and answers NO_REGISTER at once.
     */
    override fun handleUnregistered(
        request: BaseJsRequest?,
        callback: JsCallback,
        name: String?,
    ): BaseJsResult<Any>? {
        Log.e("cxp", "未注册的方法：$name")
        return BaseJsResult(code = JsSDKResultCode.NO_REGISTER.code, msg = JsSDKResultCode.NO_REGISTER.message)
    }

    override fun onBridgeDestroy() {

    }

    override fun previewImages(
        request: JsImagePreviewRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // A null request or an empty url list returns null and previews nothing. The start index
        // is clamped: a null or negative current gives 0, and current 5 with 3 urls gives 2.
        if (request == null || request.urls.isEmpty()) return null

        // ✅ 处理 current 值
        val startPosition = request.current?.takeIf { it.toInt() >= 0 }
            ?.let { minOf(it.toInt(), request.urls.size - 1) } ?: 0

        val images = ArrayList<LocalMedia>()

        for (url in request.urls) {
            val media = LocalMedia()

            // ✅ 判断是URL还是本地文件
            if (ToastUtils.isHttpUrl(url)) {
                // URL图片直接设置
                media.path = url
            } else {
                // Entries that are not http URLs are turned into full paths by
                // StorageUtils.buildPath, using the API base URL and "photo".
                media.path = StorageUtils.buildPath(url, ApiConfig.getBaseUrl(), "photo")
            }
            // 设置公共参数
            media.mimeType = "image/*"
            images.add(media)
        }
        // The preview runs in PictureSelector's own screen and sends nothing back to the page.
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(ImageEngine())
            .startActivityPreview(startPosition, false, images)

        return null
    }

    override fun onNetworkStateChanged(networkState: Int) {
        // Every state change reported by BaseFragment is pushed as
        // phone.info.onNetworkStatusChange. A state of 0 is sent as not connected and any other
        // value as connected.
        super<BaseFragment>.onNetworkStateChanged(networkState)
        callJsHandler("phone.info.onNetworkStatusChange", BaseJsResult(data = JsNetworkType(networkType = NetworkUtils.getNetworkType(mActivity).message, isConnected = networkState != 0)))
    }

    /**
     * Drops clicks that come within debounceInterval ms of the last accepted click. With 500, taps
     * 300 ms and 700 ms after an accepted tap: the first is dropped and does not move
     * lastClickTime, the second runs.
     */
    private inner class DebouncedImageClick(
        private val debounceInterval: Long = 500,
        private val block: (View?) -> Unit,
    ) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime > debounceInterval) {
                lastClickTime = clickTime
                block(v)
            }
        }
    }
    override fun getBluetoothDevices(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<List<JsBluetoothDevice>>? {
        // An empty list is answered with BLUETOOTH_NOT_INIT instead of an empty success.
        return if (bluetoothDevices.isNotEmpty())
            BaseJsResult(data = bluetoothDevices)
        else
            BaseJsResult(JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                JsSDKResultCode.BLUETOOTH_NOT_INIT.message)
    }

    override fun scanFace(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsFaceCaptureResult>? {
        // Below Android 5.1 the call fails with ANDROID_VERSION_TOO_LOW. Otherwise the camera
        // permission is requested and FaceDetectActivity starts through fileChooseLauncher, whose
        // result uploads the image and leads to the eplus.user.faceVerify answer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return BaseJsResult(
                code = JsSDKResultCode.ANDROID_VERSION_TOO_LOW.code,
                msg = JsSDKResultCode.ANDROID_VERSION_TOO_LOW.message,
            )
        } else {
            requestPermissionsWithTip(
                this@WebviewFragment,
                getString(R.string.permission_scan_title),
                getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                {
                    fileChooseLauncher.launch(Intent(mActivity,
                        FaceDetectActivity::class.java))
                }, {
                    // If the camera permission is denied, only a guide toast is shown; the page
                    // gets no answer.
                    showToast(this@WebviewFragment, getString(R.string.permission_scan_guide))
                }, android.Manifest.permission.CAMERA)
        }
        return null
    }

    override fun getOrgDetail(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsSdkOrgDetail>? {
        // The answer is pushed later by the getOrgDetailLiveData observer.
        viewModel.fetchOrgDetail(orgId)
        return null
    }

    override fun getOrgMembers(
        request: JsOrgMemberListRequest?,
        callback: JsCallback,
    ): BaseJsResult<List<JsSdkMember>>? {
        if (request == null) {
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        }
        // users must hold at least one entry. They are sent as seq_no_list with org_id, and the
        // getMembersLiveData observer answers eplus.organization.getUserInfo.
        if (request.users.isNullOrEmpty()) {
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        }
        viewModel.fetchMembers(hashMapOf(Pair("org_id", orgId), Pair("seq_no_list", request.users)))
        return null
    }

    override fun openUrl(
        request: JsOpenUrlRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any>? {
        // A null request still answers success, without opening anything.
        if (request == null)
            return BaseJsResult()
        if (request.openBrowser == true) {
            val uri = Uri.parse(request.url)
            // startActivity throws when no installed app handles the URL, and that case is
            // answered as UNKNOWN.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                startActivity(intent)
            } catch (e: Exception) {
                return BaseJsResult(code = JsSDKResultCode.UNKNOWN.code,
                    msg = JsSDKResultCode.UNKNOWN.message)
            }
        } else {
            if (request.url.startsWith("delieplus://app")) {
                ApiConfig.setPendingUrl(request.url)
                AppDialogs.show(this)
            } else {
                NavigationHelper.navigate(this, NavigationDirections.Companion.actionWebview(request.url,
                    navArgs.model, navArgs.sn, navArgs.deviceName))
            }
        }
        return BaseJsResult()

    }

    override fun httpRequest(
        request: JsHttpRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsHttpRequestResult>? {
        // The request goes to the view model with its taskId, and the getHttpResult observer
        // answers tool.http.request. A null request returns null and nothing is ever sent.
        request?.let {
            viewModel.httpRequest(it.taskId, it.url, it.method, it.header, it.data,
                it.timeOut)
        }
        return null
    }

    override fun setTitle(
        request: JsSetTitleRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any>? {
        if (request == null || request.title.isBlank())
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        mDataBinding.tvTitle.text = request.title
        return BaseJsResult()
    }

    override fun setStorage(
        request: JsStorageRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any>? {

        // A request, a model in navArgs and non-blank data are all required; otherwise the call
        // answers OVAL_ERROR.
        if (request == null || navArgs.model.isBlank() || request.data.isNullOrBlank())
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        // Storage is separate per user, organization and model: userId "u1", orgId "o9" and model
        // "m1" give the name "u1_o9_m1".
        val fileName = "${userId}_${orgId}_${navArgs.model}"
        // New values are refused once filesDir/app/<name>.xml measures 10 × 1024 = 10240 or more,
        // in the unit FileSizeUtils.getFileSize returns for argument 2. getStorageInfo reports the
        // same limit as "1024*10".
        if (FileSizeUtils.getFileSize("${mActivity.filesDir}/" + "app/$fileName" + ".xml", 2) < 10 * 1024) {
            // The data is stored as its string form under request.key. A false return from
            // LocalStore answers UNKNOWN.
            return if (LocalStore.putString(mActivity, fileName, request.key, request.data.toString()))
                BaseJsResult()
            else
                BaseJsResult(code = JsSDKResultCode.UNKNOWN.code,
                    msg = JsSDKResultCode.UNKNOWN.message)
        } else {
            return BaseJsResult(code = JsSDKResultCode.FILE_MANAGER_NO_STORAGE.code,
                msg = JsSDKResultCode.FILE_MANAGER_NO_STORAGE.message)
        }

    }

    override fun pickAlbumImage(request: JsFilePathRequest?, callback: JsCallback): BaseJsResult<JsBase64nfo>? {
        // A non-blank filePath is required. The base64 answer comes later through
        // AlbumPermissionCallback and its compress listener.
        if (request == null || request.filePath.isBlank()){
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        }

        requestPermissionsWithTip(
            this@WebviewFragment,
            getString(R.string.permission_album_title),
            getString(R.string.permission_album_content),
            R.mipmap.img_album,
            AlbumPermissionCallback(callback, request.filePath),
            UserCancelReply(callback),
            android.Manifest.permission.READ_MEDIA_IMAGES,
        )
        return null
    }

    override fun chooseImage(
        request: JsImageChooseRequest?,
        callback: JsCallback,
    ): BaseJsResult<List<JsFileInfo>>? {
        // After the media permissions are granted, ImageChooseAction runs with the request and the
        // callback. Denial shows a guide toast and answers USER_CANCEL.
        requestPermissionsWithTip(
            this,
            getString(R.string.permission_storage_title),
            getString(R.string.permission_storage_content),
            R.mipmap.img_storage,
            ImageChooseAction(request,this,callback),
            {
                showToast(this, getString(R.string.permission_storage_guide))
                callback.onResult(BaseJsResult<Any>(JsSDKResultCode.USER_CANCEL.code,
                    JsSDKResultCode.USER_CANCEL.message, null).toJson())
            },
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED

        )
        return null
    }

    override fun deleteFile(request: JsFilePathRequest?, callback: JsCallback): BaseJsResult<Any>? {
        if (request == null) return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
            msg = JsSDKResultCode.OVAL_ERROR.message)

        // Only files inside the folders the page's own file APIs write to (downloads, local files) are removed
        val file = File(request.filePath)
        if (listOf(ApiConfig.downloadDir(), ApiConfig.getCachePath()).none { isInsideDir(File(it), file) })
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
       FileUtils.delete(file)
        return BaseJsResult()
    }

    @Suppress("USELESS_CAST")
    override fun uploadFiles(
        request: JsFileUploadRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // A null request returns null with no answer. Each call starts from an empty uploadResults
        // and sets cacheMode to the file count; both fields are shared with the upload observer in
        // observeViewModel.
        request?.apply {
            uploadResults.clear()
            cacheMode = files.size
            progressBar = null
            eventListener = null
            // One file: an UploadProgressListener is passed for progress. Several files: no
            // listener is passed, and progress is the finished count in observeViewModel. An empty
            // files list also takes the multi-file branch, uploads nothing and never answers.
            if (files.size == 1) {
                val path = files[0] as String
                // A mutable Int cell shared with UploadProgressListener.
                val index = Ref.IntRef()
                // The dialog appears only when isShowProgress is exactly true; null counts as
                // false.
                if (isShowProgress == true) {
                    val dialog = MaterialDialog(mActivity)
                    dialog.customView(
                        R.layout.dialog_progress,
                        noVerticalPadding = true
                    )
                        .cancelable(
                            false
                        )
                        .cancelOnTouchOutside(false)
                        .cornerRadius(8f)
                    dialog.getCustomView()?.apply {
                        findViewById<TextView>(R.id.tv_operate).apply {
                            text = getString(R.string.cancel)
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            setOnClickListener(
                                CancelUploadClickListener(
                                    this,
                                    500L,
                                    this@WebviewFragment,
                                    dialog
                                )
                            )
                        }
                        // progressBar is taken from the dialog layout so upload progress can be
                        // drawn in it.
                        progressBar = findViewById(R.id.progress)
                        findViewById<TextView>(R.id.tv_title).text = title.toString()
                        findViewById<TextView>(R.id.tv_content).text = content.toString()
                    }
                    dialog.show()
                    // Set after show(). The observer dismisses it once every file has reported.
                    eventListener = dialog
                }
                viewModel.fileUpload(
                    url,
                    header,
                    formData,
                    path,
                    this,
                    UploadProgressListener(this, index, this@WebviewFragment, this)
                )
            } else {
                contentText = content.toString()

                if (isShowProgress == true) {
                    val dialog = MaterialDialog(mActivity)
                    dialog.customView(
                        R.layout.dialog_progress,
                        noVerticalPadding = true
                    )
                        .cancelable(
                            false
                        )
                        .cancelOnTouchOutside(false)
                        .cornerRadius(8f)
                    dialog.getCustomView()?.apply {
                        findViewById<TextView>(R.id.tv_operate).apply {
                            text = getString(R.string.cancel)
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            setOnClickListener(
                                CancelUploadDialogListener(
                                    this,
                                    500L,
                                    this@WebviewFragment,
                                    dialog
                                )
                            )
                        }
                        progressBar = findViewById(R.id.progress)
                        findViewById<TextView>(R.id.tv_title).text = title.toString()
                        // titleView is set only here, for the finished/total counter, which starts
                        // at e.g. "（0/3）" for three files.
                        titleView = findViewById(R.id.tv_content)
                        titleView?.text = "${contentText}（0/${files.size}）"
                    }
                    dialog.show()
                    eventListener = dialog
                }

                // Each file starts its own upload at once. The observer only counts results; it
                // does not match them to files.
                files.forEach {
                    viewModel.fileUpload(
                        url,
                        header,
                        formData,
                        (it as String),
                        this,
                        null
                    )
                }
            }
        }
        return null
    }

    override fun cacheHomePage(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<List<HomePageInfo>>? {
        // Answered later by the getHomePagesLiveData observer under
        // eplus.organization.getCloudApp.
        viewModel.fetchHomePages(this@WebviewFragment.orgId)
        return null
    }

    override fun exitPage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        ExitHelper.exit(this)
        return BaseJsResult()
    }

    override fun writeCharacteristic(
        request: JsBluetoothWriteCharacteristicsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsBluetoothWriteCharacteristicsRequest>? {
        return request?.let {
            // Answers phone.bluetooth.readCharacteristic. Both ids must be non-empty and a
            // bleDevice must be connected; the read result then comes through ReadDataCallbacks
            // and callback.
            if (it.characteristicId.isEmpty() || it.serviceId.isEmpty()) {
                // 发生了参数错误
                return@let BaseJsResult(
                    JsSDKResultCode.OVAL_ERROR.code,
                    JsSDKResultCode.OVAL_ERROR.message
                )
            }
            // 先查看有没有绑定设备
            val device = bleDevice
            return if (device == null) {
                BaseJsResult(
                    JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.code,
                    JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.message
                )
            } else {
                BleManager.get().readData(
                    device,
                    it.serviceId,
                    it.characteristicId,
                    ReadDataCallbacks(callback, device, it)
                )
                null
            }
        } ?: BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun scanCode(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsTextInfo>? {
        // scannerLauncher delivers the result later as a pushed tool.code.scan event.
        scannerLauncher.launch(Intent(mActivity, ScannerActivity::class.java))
        return null
    }

    /**
     * With Bluetooth off the call answers BLUETOOTH_NOT_AVAILABLE, the same code initBluetooth
     * uses for missing hardware. With Bluetooth on, the data is (true, bleScanStarted).
     */
    override fun getBluetoothStatus(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsBluetoothStatus>? =
        if (BleManager.get().isBleEnable()) {
            BaseJsResult(
                data = JsBluetoothStatus(
                    BleManager.get().isBleEnable(),
                    bleScanStarted
                )
            )
        } else BaseJsResult(
            JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
            JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
        )

    override fun saveStorage(
        request: JsStorageRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // Answers tool.storage.remove. LocalStore.save gets the store name and the key, with no
        // value. The store name is built from navArgs.component2().
        return if (request == null) {
            BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        } else if (navArgs.component2().isBlank()) {
            BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        } else {
            val s = "${userId}_${orgId}_${navArgs.component2()}"
            if (LocalStore.save(
                    mActivity, s,
                    request.key
                )
            ) {
                BaseJsResult()
            } else {
                BaseJsResult(JsSDKResultCode.UNKNOWN.code, JsSDKResultCode.UNKNOWN.message)
            }
        }
    }

    override fun chooseImage2(
        request: JsImageChooseRequest?,
        callback: JsCallback
    ): BaseJsResult<JsFileInfo>? {
        // Answers media.image.takePhoto; a null request returns null and sends nothing. The camera
        // permission comes first, then PictureSelector opens the camera.
        request?.apply {
            // 权限判断
            requestPermissionsWithDialog(
                this@WebviewFragment,
                title = getString(R.string.permission_scan_title),
                content = getString(R.string.permission_scan_content),
                iconRes = R.mipmap.img_camera,
                onGranted = {
                    // 启动相机
                    val selector = PictureSelector.create(this@WebviewFragment)
                        .openCamera(SelectMimeType.ofImage())
                        .setSandboxFileEngine(PictureSandboxFileEngine())
                    // 拍照是否需要裁剪
                    if (this@apply.crop) {
                        // Cropping writes crop_<millis>.png into the cache path. When both width
                        // and height are given, they cap the output size and set the aspect ratio:
                        // 300 and 200 give at most 300 × 200 px at 3:2.
                        selector.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                            val destination = ApiConfig.getCachePath()
                                .plus("/crop_${System.currentTimeMillis()}.png")
                            val uCrop = UCrop.of(srcUri, Uri.fromFile(File(destination)), dataSource)
                            if (this@apply.width != null && this@apply.height != null) {
                                uCrop.withMaxResultSize(
                                    this@apply.width!!,
                                    this@apply.height!!
                                )
                                uCrop.withAspectRatio(
                                    this@apply.width!!.toFloat(),
                                    this@apply.height!!.toFloat()
                                )
                            }
                            uCrop.start(fragment.requireActivity(), fragment, requestCode)
                        }
                    }
                    // 是否需要压缩
                    if (this@apply.compress) {
                        // Compression uses Luban, writes into the cache path and skips images
                        // under 100 KB. ImageCompressListener gets PictureSelector's result
                        // listener.
                        selector.setCompressEngine(object : CompressFileEngine {
                            override fun onStartCompress(
                                context: Context,
                                source: ArrayList<Uri>?,
                                call: OnKeyValueResultCallbackListener?
                            ) {
                                Luban.with(mActivity)
                                    .load(source)
                                    .ignoreBy(100)
                                    .setTargetDir(ApiConfig.getCachePath())
                                    .setCompressListener(ImageCompressListener(call))
                                    .launch()
                            }
                        })
                    }
                    selector.forResultActivity(PictureSelectListener(callback))
                },
                onDenied = {
                    showPermissionGuide(
                        this@WebviewFragment,
                        title = getString(R.string.permission_scan_guide)
                    )
                },
                permissions = *arrayOf(Manifest.permission.CAMERA)
            )
        }
        return null
    }

    override fun requestLocation(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsInterfaceInfo>? {
        // Answers phone.info.getInterface. With Wi-Fi off the call answers WIFI_NOT_OPEN;
        // otherwise, after the fine location permission, DeviceInfoAction answers through
        // callback, and a denial goes to LocationRefuseReply.
        return if (!NetworkUtils.isWifiEnabled(mActivity)) {
            BaseJsResult(JsSDKResultCode.WIFI_NOT_OPEN.code, JsSDKResultCode.WIFI_NOT_OPEN.message, null)
        } else {
            requestPermissionsWithDialog(
                this,
                title = getString(R.string.permission_coarse_location_title),
                content = getString(R.string.permission_coarse_location_content),
                iconRes = R.mipmap.img_positioning,
                onGranted = DeviceInfoAction(callback, this),
                onDenied = LocationRefuseReply(callback),
                permissions = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            null
        }
    }

    // 地图打开
    override fun openLocation(
        request: JsLocationOpenRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        return if (request == null) {
            BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        } else {
            // Opens the in-app location screen with the request's coordinates, name, address and
            // scale. Success is returned as soon as navigation is requested.
            navigate(
                NavigationDirections.toLocation(
                    request.latitude,
                    request.longitude,
                    request.name,
                    request.address,
                    request.scale
                )
            )
            BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
        }
    }

    override fun saveImage(
        request: JsImageSaveRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? =
        if (request == null || request.url.isEmpty()) BaseJsResult(
            JsSDKResultCode.OVAL_ERROR.code,
            JsSDKResultCode.OVAL_ERROR.message
        )
        else {
            // ToastUtils.canLoadDirectly chooses between loading with Coil, answered by
            // DrawableLoadCallback, and downloading into the cache path under "photo".
            if (ToastUtils.canLoadDirectly(request.url)) {
                val listener = DrawableLoadCallback(callback, this, callback)
                ImageRequest.Builder(mActivity)
                    .data(request.url)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .target(listener)
                    .build()
                    .also {
                        Coil.imageLoader(mActivity).enqueue(it)
                    }
            } else {
                StorageUtils.download(request.url, ApiConfig.getCachePath(), "photo",
                    object : StorageUtils.DownloadListener {
                        override fun onError() {
                            callback.onResult(
                                BaseJsResult<Any>(
                                        JsSDKResultCode.OVAL_ERROR.code,
                                        JsSDKResultCode.OVAL_ERROR.message,
                                        null
                                    ).toJson()
                            )
                        }

                        override fun onSuccess(absolutePath: String) {
                            val name = FileUtils.getFileNameFromPath(absolutePath)
                            // The downloaded file is saved to the album under its own file name
                            // before success is sent.
                            StorageUtils.saveToAlbum(mActivity, absolutePath, name)
                            callback.onResult(
                                BaseJsResult<Any>(
                                        JsSDKResultCode.SUCCESS.code,
                                        JsSDKResultCode.SUCCESS.message,
                                        null
                                    ).toJson()
                            )
                        }
                    })
            }
            // null: both branches answer later through callback.
            null
        }

    override fun setRight(request: JsSetRightRequest?, callback: JsCallback): BaseJsResult<Any>? {
        var jsResult: BaseJsResult<Any>? = BaseJsResult()

        if (request != null) {
            mDataBinding.toolbar.menu.run {
                // Text wins over icon: non-blank text shows a text button and clears any earlier
                // icon.
                if (!request.text.isNullOrBlank()) {
                    findItem(R.id.menu_js).run {
                        title = request.text
                        isVisible = true
                        icon = null
                        if (isBleSearching) {
                            mActivity.findViewById<TextView>(itemId).run {
                                setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.title_color
                                    )
                                )
                            }
                        } else {
                            mActivity.findViewById<TextView>(itemId).run {
                                setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.title_color
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // 当icon不为空 设置右侧按钮
                    if (!request.icon.isNullOrBlank()) {
                        // 通过icon属性获取图片，生成图片UI。
                        if (request.icon.toString().isBase64 || request.icon.toString()
                                .startsWith("data:image")
                        ) {
                            // Accepts raw base64 or a data URL. The "data:image/<type>;base64,"
                            // prefix is removed first, so "data:image/png;base64,<data>" decodes
                            // only <data>.
                            val decodedImage = Base64.decode(
                                request.icon.toString().replaceFirst(
                                    "^data:image/[a-zA-Z]+;base64,".toRegex(),
                                    ""
                                ),
                                Base64.DEFAULT
                            )
                            // 解码后创建Bitmap
                            val bitmap = BitmapFactory.decodeByteArray(
                                decodedImage, 0, decodedImage.size
                            )
                            // The decoded image is scaled to a 16 dp square without filtering and
                            // then tinted with title_color.
                            val originalBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                DensityUtils.dp2px(mActivity, 16f),
                                DensityUtils.dp2px(mActivity, 16f),
                                false
                            )
                            // 创建Drawable并设置给menu_js
                            val drawable = BitmapDrawable(resources, originalBitmap)
                            val item = findItem(R.id.menu_js)
                            item.isVisible = true
                            item.title = ""
                            drawable.setTint(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.title_color
                                )
                            )
                            item.icon = drawable
                        } else {
                            // Any other icon value is passed to Coil as image data, and
                            // IconLoadTarget receives the loaded image.
                            val request = ImageRequest.Builder(mActivity)
                                .data(request.icon)
                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                .target(IconLoadTarget(this, this@WebviewFragment))
                                .build()

                            Coil.imageLoader(mActivity).enqueue(request)
                        }
                    } else {
                        // With neither text nor icon, the right button is hidden.
                        findItem(R.id.menu_js).isVisible = false
                    }
                }
            }
        } else {
            jsResult = JsSDKResultCode.OVAL_ERROR.run {
                BaseJsResult(code, message)
            }
        }

        return jsResult
    }

    /**
     * 提供 JS 调用的数据, 由 H5 主动调用
     */
    override fun getAppGlobal(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsAppGlobalResult>? {
        // isAdmin or isSu becomes one admin flag. The device name and serial come from navArgs.
        return BaseJsResult(
            data = JsAppGlobalResult(
                userId,
                orgId,
                token,
                isAdmin || isSu,
                navArgs.deviceName,
                navArgs.sn,
                userAvatar,
                userBirthday,
                userSex,
                userName,
                phone
            )
        )
    }

    /**
     * 蓝牙写操作
     */
    override fun bluetoothWriteCharacteristics(
        request: JsBluetoothWriteCharacteristicsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // serviceId, characteristicId and value must all be non-empty.
        if (request == null || request.characteristicId.isEmpty() || request.serviceId.isEmpty() || request.value.isEmpty()) {
            return JsSDKResultCode.OVAL_ERROR.run { BaseJsResult(code, message) }
        }
        // The value goes through ByteUtils.stringToBytes, is split by BleUtil.subpackage with size
        // 20, and is written to the connected bleDevice. WriteDataCallbacks answers later through
        // callback.
        bleDevice?.let {
            BleManager.get().writeData(
                it,
                request.serviceId,
                request.characteristicId,
                BleUtil.subpackage(
                    ByteUtils.stringToBytes(request.value),
                    20
                ),
                WriteDataCallbacks(callback)
            )

            return null
        } ?: run {
            return JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.run { BaseJsResult(code, message) }
        }
    }

    /**
     * 蓝牙连接
     */
    override fun bluetoothConnect(
        request: JsBluetoothConnectRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (request == null || request.deviceId.isEmpty()) {
            return JsSDKResultCode.OVAL_ERROR.run {
                BaseJsResult(code, message)
            }
        }

        // The device must have been found by a scan. bleDevices is searched by address, and the
        // last entry whose deviceAddress equals deviceId becomes bleDevice.
        if (bleDevices.isNotEmpty()) {
            // 在搜索到的蓝牙列表中查找与请求 id 相同的设备
            bleDevices.forEach {
                if (it.deviceAddress == request.deviceId) {
                    bleDevice = it
                }
            }
            bleDevice?.let {
                // BleConnectConfig gets the callback, this fragment and the device, and the
                // connect answer comes later through it.
                BleManager.get().connect(it, BleConnectConfig(callback, this, it))

                return null
            } ?: run {
                return JsSDKResultCode.BLUETOOTH_NO_DEVICE.run { BaseJsResult(code, message) }
            }
        } else {
            // With no scan results at all, the call answers BLUETOOTH_NO_DEVICE.
            return JsSDKResultCode.BLUETOOTH_NO_DEVICE.run { BaseJsResult(code, message) }
        }
    }

    override fun weChatShare(
        request: JsWeChatShareRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // Every branch sends to the chat scene WXSceneSession. Success is returned at once, before
        // any thumbnail download ends or the share itself completes.
        if (request != null) {
            when (request.type) {
                // Mini program share. Base64 thumbData is decoded and used as is. Blank thumbData
                // uses the launcher icon. Anything else is loaded with Coil first, and a load
                // error drops the share without telling the page.
                JsShareTypeEnum.mp.code -> { //小程序
                    WXMiniProgramObject().run {
                        this.webpageUrl = request.webpageUrl
                        miniprogramType = request.miniProgramType
                        userName = request.userName
                        withShareTicket = request.withShareTicket
                        path = request.path

                        if (request.thumbData.toString().isBase64) {
                            val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                            SendMessageToWX.Req().apply {
                                this.transaction = "miniProgram"
                                this.message = WXMediaMessage(this@run).apply {
                                    this.title = request.title
                                    this.description = request.description
                                    this.thumbData = data
                                }
                                this.scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            if (request.thumbData.isNullOrBlank()) {
                                val bitmap = BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_launcher
                                )
                                val aByteShare =
                                    PathBitmapLoader.bitmapToBytes(
                                        bitmap
                                    )
                                SendMessageToWX.Req().apply {
                                    this.transaction = "miniProgram"
                                    this.message = WXMediaMessage(this@run).apply {
                                        this.title = request.title
                                        this.description = request.description
                                        this.thumbData = aByteShare
                                    }
                                    this.scene = SendMessageToWX.Req.WXSceneSession
                                    wxApi.sendReq(this)
                                }
                            } else {
                                Coil.imageLoader(this@WebviewFragment.mActivity)
                                    .enqueue(
                                        ImageRequest.Builder(mActivity)
                                            .data(request.thumbData.toString())
                                            .bitmapConfig(Bitmap.Config.ARGB_8888)
                                            .target(object : coil.target.Target {
                                                override fun onError(errorDrawable: Drawable?) {
                                                }

                                                override fun onSuccess(result: Drawable) {
                                                    val aByteShare =
                                                        PathBitmapLoader.bitmapToBytes(
                                                            result.toBitmap()
                                                        )
                                                    SendMessageToWX.Req().apply {
                                                        this.transaction = "miniProgram"
                                                        this.message =
                                                            WXMediaMessage(this@run).apply {
                                                                this.title = request.title
                                                                this.description = request.description
                                                                this.thumbData = aByteShare
                                                            }
                                                        this.scene = SendMessageToWX.Req.WXSceneSession
                                                        wxApi.sendReq(this)
                                                    }
                                                }

                                                override fun onStart(placeholderDrawable: Drawable?) {
                                                }

                                            }).build()
                                    )
                            }
                        }
                    }
                }
                // Web page share, with the same three thumbnail cases as the mini program branch.
                JsShareTypeEnum.webpage.code -> {//网页
                    WXWebpageObject().run {
                        webpageUrl = request.webpageUrl
                        if (request.thumbData.toString().isBase64) {
                            val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                            SendMessageToWX.Req().apply {
                                this.transaction = "webpage"
                                this.message = WXMediaMessage(this@run).apply {
                                    this.title = request.title
                                    this.description = request.description
                                    this.thumbData = data
                                }
                                this.scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            if (request.thumbData.isNullOrBlank()) {
                                val bitmap = BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_launcher
                                )
                                val aByteShare =
                                    PathBitmapLoader.bitmapToBytes(
                                        bitmap
                                    )
                                SendMessageToWX.Req().apply {
                                    this.transaction = "webpage"
                                    this.message = WXMediaMessage(this@run).apply {
                                        this.title = request.title
                                        this.description = request.description
                                        this.thumbData = aByteShare
                                    }
                                    this.scene = SendMessageToWX.Req.WXSceneSession
                                    wxApi.sendReq(this)
                                }
                            } else {
                                Coil.imageLoader(this@WebviewFragment.mActivity)
                                    .enqueue(
                                        ImageRequest.Builder(mActivity)
                                            .data(request.thumbData.toString())
                                            .bitmapConfig(Bitmap.Config.ARGB_8888)
                                            .target(object : coil.target.Target {
                                                override fun onError(errorDrawable: Drawable?) {
                                                }

                                                override fun onSuccess(result: Drawable) {
                                                    val aByteShare =
                                                        PathBitmapLoader.bitmapToBytes(
                                                            result.toBitmap()
                                                        )
                                                    SendMessageToWX.Req().apply {
                                                        this.transaction = "webpage"
                                                        this.message =
                                                            WXMediaMessage(this@run).apply {
                                                                this.title = request.title
                                                                this.description =
                                                                    request.description
                                                                this.thumbData = aByteShare
                                                            }
                                                        this.scene =
                                                            SendMessageToWX.Req.WXSceneSession
                                                        wxApi.sendReq(this)
                                                    }
                                                }

                                                override fun onStart(placeholderDrawable: Drawable?) {
                                                }

                                            }).build()
                                    )
                            }
                        }
                    }
                }
                // Image share. Base64 thumbData is the image itself, and the thumbnail is the
                // launcher icon scaled to 120 × 120 px.
                JsShareTypeEnum.image.code -> {//图片
                    if (request.thumbData.toString().isBase64) {
                        val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                        val originalBitmap = BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                        val scaledBitmap =
                            Bitmap.createScaledBitmap(originalBitmap, 120, 120, true)
                        val media = WXImageObject(data)

                        SendMessageToWX.Req().apply {
                            message = WXMediaMessage().apply {
                                mediaObject = media
                                thumbData = PathBitmapLoader.bitmapToBytes(
                                    scaledBitmap
                                )
                            }
                            this.transaction = "img"
                            this.scene = SendMessageToWX.Req.WXSceneSession
                            wxApi.sendReq(this)
                        }
                    } else {
                        // Blank thumbData shares the launcher icon itself as the image, with a 120
                        // × 120 copy as thumbnail.
                        if (request.thumbData.isNullOrBlank()) {
                            val originalBitmap = BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_launcher
                            )
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(originalBitmap, 120, 120, true)
                            val data = PathBitmapLoader.bitmapToBytes(
                                originalBitmap
                            )
                            val media = WXImageObject(data)

                            SendMessageToWX.Req().apply {
                                transaction = "img"
                                message = WXMediaMessage().apply {
                                    mediaObject = media
                                    thumbData = PathBitmapLoader.bitmapToBytes(
                                        scaledBitmap
                                    )
                                }
                                scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            // Otherwise thumbData is an image address loaded by Coil. The loaded
                            // bitmap is the shared image, and its 120 × 120 copy is the thumbnail.
                            Coil.imageLoader(this@WebviewFragment.mActivity)
                                .enqueue(
                                    ImageRequest.Builder(mActivity)
                                        .data(request.thumbData.toString())
                                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                                        .target(object : coil.target.Target {
                                            override fun onError(errorDrawable: Drawable?) {
                                            }

                                            override fun onSuccess(result: Drawable) {
                                                val originalBitmap = result.toBitmap()

                                                val scaledBitmap = Bitmap.createScaledBitmap(
                                                    originalBitmap,
                                                    120,
                                                    120,
                                                    true
                                                )
                                                val data =
                                                    PathBitmapLoader.bitmapToBytes(
                                                        originalBitmap,
                                                        false
                                                    )
                                                val media = WXImageObject(data)
                                                SendMessageToWX.Req().apply {
                                                    transaction = "img"
                                                    message = WXMediaMessage().apply {
                                                        mediaObject = media
                                                        thumbData = PathBitmapLoader.bitmapToBytes(
                                                            scaledBitmap
                                                        )
                                                    }
                                                    scene = SendMessageToWX.Req.WXSceneSession
                                                    wxApi.sendReq(this)
                                                }
                                            }

                                            override fun onStart(placeholderDrawable: Drawable?) {
                                            }

                                        }).build()
                                )

                        }
                    }
                }
                else -> {//文本
                    // Any other type shares plain text: title becomes the text and description the
                    // message description.
                    val textObj = WXTextObject()
                    textObj.text = request.title

                    val msg = WXMediaMessage()
                    msg.mediaObject = textObj
                    msg.description = request.description

                    SendMessageToWX.Req().apply {
                        transaction = "text"
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneSession
                        wxApi.sendReq(this)
                    }
                }
            }
        }

        return BaseJsResult()
    }

    override fun goBack(
        request: JsGoBackRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // request.url, when given, lets handleBack jump back to the matching history entry.
        handleBack(request?.url)
        return BaseJsResult()
    }

    override fun openPage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        navigate(WebviewFragmentDirections.actionOpenPage())
        return BaseJsResult()
    }

    override fun closePage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        // Leaves the fragment through navigateUp, even when the WebView still has history.
        navigateUp()
        return BaseJsResult()
    }

    override fun setLandscape(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        // Answers ui.navigation.hide: hides the toolbar and turns the screen to landscape.
        // forcePortrait makes handleBack return to portrait later.
        forcePortrait = true
        mDataBinding.toolbar.isVisible = false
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
                        // Service UUIDs are compared as strings, and UUID.toString() is lowercase.
                        // An uppercase serviceId from the page therefore matches nothing and comes
                        // back as an empty success list.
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
        // Disconnects the current bleDevice whatever deviceId the request names, clears it, and
        // always answers success.
        bleDevice?.run {
            BleManager.get().disConnect(this)
        }
        bleDevice = null
        return BaseJsResult()
    }

    /**
     * Pushes a result to the page under apiKey. The page must have registered a handler with that
     * same name; every late answer and event (location, scan, uploads, print, onShow and onHide)
     * reaches the page this way.
     */
    fun callJsHandler(apiKey: String, result: BaseJsResult<*>) {
        val webView = mDataBinding.webView
        val json = result.toJson()
        val message = "call handler registerKey=$apiKey,result=$json"
        webView.callHandler(apiKey, result.toJson())
    }

    override fun getAppSetting(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsAppSetting> {
        // BleManager.init is called, with no options, on every eplus.app.setting call before the
        // support check.
        with(BleManager.get()) {
            init(mActivity.application)
            // bluetoothEnable is filled from isBleSupport(). locationAuthorized is "authorized"
            // when PermissionUtils.hasPermissions accepts fine and coarse location, and "denied"
            // otherwise.
            return BaseJsResult(
                data = JsAppSetting(
                    wifiEnable = NetworkUtils.isEnabled(mActivity),
                    bluetoothEnable = isBleSupport(),
                    locationEnable = mActivity.isLocationEnabled(),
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

    /**
     * Same as callJsHandler, for a result that is already JSON, such as the Gson strings built in
     * observeViewModel.
     */
    fun callJsHandlerJson(apiKey: String, result: String) {
        val webView = mDataBinding.webView
        val message = "call handler registerKey=$apiKey,result=$result"
        webView.callHandler(apiKey, result)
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
        val type = NetworkUtils.getNetworkType(mActivity)
        return BaseJsResult(data = JsNetworkType(type.message))
    }

    override fun onDestroy() {
        // Tells the activity-scoped model that this page is gone, then removes the keyboard
        // listener so it stops resizing views of a destroyed page.
        mainViewModel.webviewDestroyed.postValue(true)
        keyboardLayoutListener?.let { mActivity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroy()
        locationHelper?.destroy()
        wxApi.detach()
        // closeAll acts on the shared BleManager, so every BLE connection it holds is closed.
        BleManager.get().closeAll()
    }

    override fun onPause() {
        super.onPause()
        // The page hears ui.page.onHide on every pause. Back handling is switched off so a covered
        // page does not take back presses.
        callJsHandler("ui.page.onHide", JsSDKResultCode.SUCCESS.let { BaseJsResult<Any>(it.code, it.message, null) })
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = mDataBinding.webView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mDataBinding.webView.layoutParams = layoutParams
        // ui.page.onShow is pushed on every resume, the first one included, and back handling is
        // switched on again.
        callJsHandler("ui.page.onShow", JsSDKResultCode.SUCCESS.let { BaseJsResult<Any>(it.code, it.message, null) })
        backPressedCallback.isEnabled = true
    }

    override fun openFile(request: JsFileOpenRequest?, callback: JsCallback): BaseJsResult<Any> {
        request?.run {
            // Several paths open the preview as images. One http path opens as a remote office
            // file. One local path must exist, and opens as an image when its extension is jpg,
            // jpeg, png, bmp, gif or webp, otherwise as a local office file.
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
                                // The regex must match the whole lowercased extension: "JPG"
                                // becomes "jpg" and matches, while "pdf" gives LOCAL_OFFICE_FILE.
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
            // A null or empty paths list answers OVAL_ERROR.
            return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        }
        return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
    }

    override fun dialPhone(request: JsCallRequest?, callback: JsCallback): BaseJsResult<Any> {
        request?.run {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        } ?: return JsSDKResultCode.OVAL_ERROR.let { BaseJsResult(it.code, it.message) }
        return JsSDKResultCode.SUCCESS.let { BaseJsResult(it.code, it.message) }
    }

    override fun clearCache(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any> {
        var appFileCachePath: String
        val fileName: String
        request?.run {
            // Deletes the whole storage file for this user, organization and model. A null request
            // or a missing model answers OVAL_ERROR and deletes nothing.
            if (navArgs.model.isNotBlank()) {
                val tempName = "${userId}_${orgId}"
                fileName = "${tempName}_${navArgs.model}"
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
                // type 1 gives miniprogramType 1, type 2 gives 2, and anything else gives 0.
                when (this@run.type) {
                    1 -> miniprogramType = 1 // 开发版
                    2 -> miniprogramType = 2 // 体验版
                    else -> miniprogramType = 0 // 正式版
                }
            }
            // When sendReq returns false, the call answers NOT_INSTALL.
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
        // A null request skips navigation, but the result listener below is still registered.
        request?.run {
            this@WebviewFragment.navigate(WebviewFragmentDirections.actionSelectMember(max))
        }
        setFragmentResultListener(SelectMemberFragment::class.java.simpleName) { _, bundle ->
            bundle.getParcelableArrayList<MemberInfo>("key_select_member")?.run {
                // An empty selection sends nothing. Both counts in JsSelectMemberInfo are the list
                // size, so 3 members give (list, 3, 3).
                if (isNotEmpty()) {
                    callJsHandler(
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

    val account:WebviewViewModel by  viewModels <WebviewViewModel>()
    var mBeaconList: MutableList<JsIBeaconDevice> = ArrayList()      // ibeacon 扫描结果

    override fun openAppStore(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // Opens this app's own page in the store through the market: scheme.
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
            // openWithOtherAppAction runs as a coroutine in lifecycleScope, which is cancelled
            // when the fragment's lifecycle ends.
            lifecycleScope.launch {
                // 交给其他应用打开请求的地址
                openWithOtherAppAction(body, this@WebviewFragment)
            }
            return null
        }
        return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun readStorage(
        body: JsStorageRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // A missing key reads as an empty string and is still sent as success. Without a model,
        // OVAL_ERROR is returned.
        return body?.takeIf { navArgs.model.isNotBlank() }?.let {
            val file = "${userId}_${orgId}_${navArgs.model}"
            val value = LocalStore.getValue(mActivity, file, body.key, "")
            BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message, value)
        } ?: BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun getStorageInfo(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsStorageInfo>? {
        // Returns the stored keys and the current size of filesDir/app/<name>.xml. The limit is
        // reported as the literal text "1024*10".
        return navArgs.model.takeIf { navArgs.model.isNotBlank() }?.let {
            val file =
                "${userId}_${orgId}_${navArgs.model}"
            val filePath = "${mActivity.filesDir}/app/$file.xml"
            val kes = LocalStore.getAll(mActivity, filePath).keys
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
        // Clears the session, opens LoginContentActivity with a slide animation, and finishes this
        // activity.
        AppSession.clear(mActivity)
        startActivity(Intent(mActivity, LoginContentActivity::class.java))
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        mActivity.finish()
        return BaseJsResult()
    }

    // 取消屏幕常亮
    override fun cancelKeepScreenOn(
        body: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message)
    }

    override fun showInfoToast(
        body: JsToastRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        // A null text shows nothing, but success is still answered.
        body?.text?.let {
            ToastUtils.show(content = it, mActivity)
        }
        return BaseJsResult()
    }

    // Named showToast in one build; answers ui.notification.showPreloader.
    override fun showPreloader(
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
            // Forwards the event name and data to QtTrackAgent. A null request is accepted and
            // ignored.
            QtTrackAgent.onEventObject(mActivity, it.name, it.data)
        }
        return BaseJsResult()
    }

    override fun showInputDialog(
        body: JsInputRequest?,
        callback: JsCallback
    ): BaseJsResult<JsTextInfo>? {
        body?.let {
            // The typed text comes back through callback as a JsTextInfo when the dialog's
            // listener fires. null is returned at once, and a null request opens nothing.
            CommentEditDialog(
                it.text.toString(),
                it.placeholder.toString(),
                it.confirmText.toString(), it.maxLength
            ). apply {
                setListener { _, result ->
                    callback.onResult(BaseJsResult(JsSDKResultCode.SUCCESS.code, JsSDKResultCode.SUCCESS.message, JsTextInfo(result)).toJson())
                }
            }.show(childFragmentManager, "ui.input.plain")
        }
        return null
    }

    // 生成带加密参数的授权地址
    fun buildAuthUrl(url: String): String {
        // The JSON holds uid, type "mobile", name and redirect_url, where redirect_url is what
        // extractQueryValue takes from url. It is encrypted with ApiConfig.authSecretKey and
        // appended to authBaseUrl.
        val json = "{\"uid\":\"" + userId + "\",\"type\":\"mobile\",\"name\":\"" + userName +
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
        // Answered later by the getUserMemberInfoLiveData observer under eplus.user.get.
        viewModel.fetchUserMemberInfo(userId, orgId)

        return null
    }

    // 申请定位权限后开始扫描 ibeacon
    override fun startBeaconScan(
        body: JsBeaconRequest?,
        callback: JsCallback
    ): BaseJsResult<List<JsIBeaconDevice>>? {
        if (body != null) {
            // The interval is stored even when Bluetooth turns out to be missing or off.
            beaconInterval = body.interval
        }
        // No BLE hardware gives IBEACON_BLUETOOTH_NOT_SUPPORT, and Bluetooth off gives
        // IBEACON_BLUETOOTH_NOT_INIT_FAIL. Otherwise the scan starts once the location permission
        // is granted.
        if (BleManager.get().isBleSupport()) {
            if (BleManager.get().isBleEnable()) {
                val title = getString(R.string.permission_coarse_location_title)
                val content = getString(R.string.permission_coarse_location_content)
                requestPermissionWithRationale(
                    title,
                    content,
                    R.mipmap.img_positioning,
                    {
                        // Each granted start clears earlier results before BeaconScanListener is
                        // attached.
                        mBeaconList = ArrayList()
                        BeaconHelper.init(BeaconHelper.with(mActivity).build())
                        BeaconHelper.getInstance()
                            .setScanListener(BeaconScanListener(this@WebviewFragment, callback))
                        // The filter beacon gets a new random UUID with major and minor 1 on every
                        // start.
                        BeaconHelper.getInstance()
                            .startScan(Beacon.builder().setUuid(UUID.randomUUID()).setMajor(1).setMinor(1).build())
                    },
                    LocationPermissionDeniedAction(callback),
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
        // Answers success whether or not a scan was running.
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
        // Answers ui.navigation.offBack, after which handleBack navigates normally again.
        isBluetoothOpen = false
        return BaseJsResult()
    }

    // 写特征数据，结果通过 callback 异步回传
    // (Named writeCharacteristic in one build; its BleNotifyConfig subscribes to the
    // characteristic, so it answers phone.bluetooth.notifyCharacteristicChange.)
    override fun notifyCharacteristicChange(
        body: JsBluetoothWriteCharacteristicsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (body != null && body.characteristicId.isNotEmpty() && body.serviceId.isNotEmpty()) {
            // With no connected bleDevice the call answers BLUETOOTH_CONNECTION_DISCONNECT.
            // Otherwise notifications are enabled with BleDescriptorGetType.Default, and
            // BleNotifyConfig answers later through callback.
            val device = bleDevice ?: return BaseJsResult(
                JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.code,
                JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.message
            )
            BleManager.get().notify(
                device,
                body.serviceId,
                body.characteristicId,
                BleDescriptorGetType.Default,
                BleNotifyConfig(callback, this, body)
            )
            return null
        }
        return BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }
}
