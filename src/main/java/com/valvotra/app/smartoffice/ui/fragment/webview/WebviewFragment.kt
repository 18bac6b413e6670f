package com.valvotra.app.smartoffice.ui.fragment.webview

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsLocationInfo
import com.valvotra.app.smartoffice.data.bean.JsScanResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dialog.DialogBuilder
import helper.LocationManager
import storage.StateFactory
import java.io.File
import jsbridge.IJsBridgeProtocol
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DensityUtils
import util.FileUriResolver
import util.FileUtils

/**
 * Web page host that answers JS-SDK calls through sendResultToJs, keyed by the API name. The
 * activity-result launchers are property initializers, so they are registered while the fragment
 * is constructed, before it is created, as the result API requires.
 */
class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    IJsBridgeProtocol {

    /**
     * Must be assigned before first access, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /** 网页文件选择回调 */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** 当前蓝牙状态 */
    private var bluetoothState = 0

    /** 上一次事件的时间 */
    var lastEventTime: Long = 0L

    /** BLE蓝牙是否开始扫描 */
    var bleScanStarted: Boolean = false

    /** 当前连接设备 */
    var bleDevice: BleDevice? = null

    /** 当前蓝牙 GATT 连接 */
    private var bluetoothGatt: BluetoothGatt? = null

    /** 扫描 iBeacon 的间隔 */
    private var beaconInterval: Int = 0

    /** 开始搜索 iBeacon 的时间 */
    private var beaconStartTime: Long = 0

    /** 扫描到的 iBeacon 设备 */
    private lateinit var beaconDevices: List<JsIBeaconDevice>

    /** 蓝牙是否正在搜索 */
    private var isBleSearching: Boolean = false

    /** 是否自定义过状态栏颜色 */
    private var customBarColorSet: Boolean = false

    private var forcePortrait = false

    /** 蓝牙是否打开 */
    private var isBluetoothOpen: Boolean = false

    /** WebView 加载进度条 */
    private var progressBar: ProgressBar? = null

    /** 标题控件 */
    private var titleView: TextView? = null

    /** 定位管理 */
    private var locationHelper: LocationManager? = null

    var eventListener: DialogBuilder? = null

    /**
     * navArgs reads the arguments on first access and throws if the fragment has none.
     */
    val navArgs by navArgs<WebviewFragmentArgs>()

    /**
     * The API object is created on first use, so mActivity must already be set by then.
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

    private val token by StateFactory.stringState("")

    private val userId by StateFactory.stringState("")

    /**
     * 组织id
     */
    private val orgId by StateFactory.stringState("")

    private val isSu by StateFactory.booleanState(false)

    private val isAdmin by StateFactory.booleanState(false)

    private val userName by StateFactory.stringState("")

    private val userAvatar by StateFactory.stringState("")

    private val userBirthday by StateFactory.stringState("")

    private val userSex by StateFactory.intState(0)

    private val phone by StateFactory.stringState("")

    /**
     * uuid is the only one of these state values declared var, so this class can write it back.
     * The others are read-only here.
     */
    private var uuid by StateFactory.stringState("")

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
            // Clear the callback once it has been answered, so a later result can't reach an old
            // chooser request. A cancelled chooser still delivers (parseResult gives null),
            // because WebView waits for one answer per request before it opens another.
            filePathCallback = null
        }

    /**
     * 定位结果回调
     */
    private val webviewLocationListener = object : LocationManager.OnLocationListener {
        override fun onLocationFailed() {
            val code = JsSDKResultCode.LOCATION_FAIL
            // Failure answers the same "phone.location.get" key as success, so the page gets one
            // reply either way, with null data.
            sendResultToJs(
                "phone.location.get",
                BaseJsResult(
                    status = code.code,
                    msg = code.message,
                    data = null
                )
            )
        }

        override fun onLocationSuccess(
            latitude: Double,
            longitude: Double,
            poiName: String,
            address: String,
            province: String,
            city: String
        ) {
            // Status and message come from the BaseJsResult defaults. Province and city are not
            // passed on.
            sendResultToJs(
                "phone.location.get",
                BaseJsResult(data = JsLocationInfo(latitude, longitude, poiName, address))
            )
        }
    }

    /**
     * 扫描到的 BLE 设备
     */
    private val bleDevices: MutableList<BleDevice> = arrayListOf()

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
            // Only RESULT_OK produces an answer. A blank or missing scan text is reported as
            // USER_CANCEL.
            if (result.resultCode == Activity.RESULT_OK) {
                val scanResult = data?.getStringExtra("SCAN_RESULT") ?: ""
                if (scanResult.isNotBlank()) {
                    val jsScanResult = JsScanResult(
                        source = "camera",
                        text = scanResult
                    )
                    val code = JsSDKResultCode.SUCCESS
                    sendResultToJs(
                        "tool.code.scan",
                        BaseJsResult(
                            status = code.code,
                            msg = code.message,
                            data = jsScanResult
                        )
                    )
                } else {
                    val code = JsSDKResultCode.USER_CANCEL
                    sendResultToJs(
                        "tool.code.scan",
                        BaseJsResult(
                            status = code.code,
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
            // A null path means the URI could not be turned into a file path, reported as
            // INNER_ERROR. When no URI comes back at all, nothing is sent.
            if (path != null) {
                val code = JsSDKResultCode.SUCCESS
                sendResultToJs(
                    "media.file.choose",
                    BaseJsResult(
                        status = code.code,
                        msg = code.message,
                        data = JsFileInfo(
                            name = FileUtils.getFileNameFromPath(path),
                            path = path,
                            size = File(path).length()
                        )
                    )
                )
            } else {
                val code = JsSDKResultCode.INNER_ERROR
                sendResultToJs(
                    "media.file.choose",
                    BaseJsResult(
                        status = code.code,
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
                // A non-blank path starts the upload. A blank or missing path answers faceVerify
                // with USER_CANCEL. With no result data, nothing is sent.
                if (!sssss.isNullOrBlank()) {
                    filePath = data.getStringExtra("path").toString()
                    val cacheFile = File(filePath)
                    val fileName = FileUtils.getFileName(filePath)
                    val requestFile = cacheFile.asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    // The file goes under form field "file". Its size is the byte length read from
                    // disk at this point.
                    val part = MultipartBody.Part.createFormData("file", fileName, requestFile)
                    // Size is sent as a decimal string of bytes, for example "20480" for a 20 KB
                    // file, and compressed is always "false".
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
                    // No answer goes to JS here; this only starts the upload through the view
                    // model.
                    accountStore.uploadFiles(params, part)
                } else {
                    val code = JsSDKResultCode.USER_CANCEL
                    sendResultToJs(
                        "eplus.user.faceVerify",
                        BaseJsResult(
                            status = code.code,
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

    var cacheMode: Int = 1

    var contentText = ""

    /**
     * Each call adds another global layout listener on the activity root.
     */
    fun initKeyboardListener() {
        val activityRoot = getRootView(mActivity) //获取视图的根view

        activityRoot.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener sees every layout pass of the activity root, including those while
            // another screen is in front, so the container is resized only while this fragment is
            // resumed.
            if (isResumed) {
                val localRect = Rect()
                activityRoot.getWindowVisibleDisplayFrame(localRect) //获取窗口内容区域
                val screenSize = Point()
                mActivity.windowManager.defaultDisplay.getSize(screenSize) //获取窗口信息
                // For example, a screen height of 2400 with the visible frame ending at 1500 gives
                // a keyboard height of 900. Zero or less means no keyboard.
                val keyboardHeight: Int =
                    (screenSize.y - localRect.bottom) // 键盘高度 = 屏幕高度 - 可见区域底部, 大于 0 说明有软键盘弹出
                val layoutParams = mViewDataBinding.webContainer.layoutParams
                // For example, screen 2400, keyboard 900, status bar 80 and navigation bar 120
                // leave a container height of 1300.
                if (keyboardHeight > 0) {
                    //键盘弹起时减去键盘、状态栏和导航栏的高度
                    layoutParams.height = DensityUtils.getScreenHeight(activityRoot.context) -
                            keyboardHeight -
                            DensityUtils.getStatusBarHeight(mActivity) -
                            DensityUtils.getNavigationBarHeight(mActivity)
                } else {
                    // Go back to filling the parent once the keyboard is gone, so the height set
                    // above does not stay.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Assign the params back so the view requests a new layout; changing the height
                // field alone does not re-measure.
                mViewDataBinding.webContainer.layoutParams = layoutParams
            }
        }
    }

}
