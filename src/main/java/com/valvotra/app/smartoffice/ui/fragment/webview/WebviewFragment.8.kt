package com.valvotra.app.smartoffice.ui.fragment.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStatus
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsFileUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsImageChooseRequest
import com.valvotra.app.smartoffice.data.bean.JsImageSaveRequest
import com.valvotra.app.smartoffice.data.bean.JsInterfaceInfo
import com.valvotra.app.smartoffice.data.bean.JsLocationOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsStorageRequest
import com.valvotra.app.smartoffice.data.bean.JsTextInfo
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.requestPermissionWithDialog
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import ble.BleManager
import config.ApiConfig
import helper.ExitHelper
import util.ToastUtils
import helper.navigate
import jsapi.JsApiHandler
import jsbridge.JsCallback
import picture.PermissionLauncher
import picture.PictureSandboxFileEngine
import picture.ResultLauncher
import top.zibin.luban.Luban
import utils.FileUtils
import utils.LocalStore
import utils.NetworkUtils
import utils.StorageUtils

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(), JsApiHandler {

    private var cacheMode = 0
    private var eventListener: MaterialDialog? = null
    var bleDevice: BleDevice? = null

    private var progressBar: ProgressBar? = null

    private var titleView: TextView? = null

    private lateinit var contentText: String

    private lateinit var wxApi: Lazy<*>
    private lateinit var albumPermissionLauncher: PermissionLauncher
    private lateinit var cameraPermissionLauncher: PermissionLauncher
    private lateinit var albumResultLauncher: ResultLauncher
    private lateinit var cameraResultLauncher: ResultLauncher
    private lateinit var permissions: Array<String>
    private lateinit var uploadResults: ArrayList<JsUploadFileResult>
    private lateinit var scannerLauncher: ActivityResultLauncher<Intent>

    lateinit var backPressedCallback: OnBackPressedCallback

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var bleScanStarted = false

    @Suppress("USELESS_CAST")
    override fun uploadFiles(
        request: JsFileUploadRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        request?.apply {
            uploadResults.clear()
            cacheMode = files.size
            progressBar = null
            eventListener = null
            if (files.size == 1) {
                val path = files[0] as String
                val index = Ref.IntRef()
                if (isShowProgress == true) {
                    val dialog = MaterialDialog(hostActivity)
                    dialog.customView(
                        R.layout.dialog_progress,
                        noVerticalPadding = true
                    )
                        .d(
                            false
                        )
                        .c(false)
                        .cornerRadius(8f)
                    dialog.getCustomView()?.apply {
                        findViewById<TextView>(R.id.tv_operate).apply {
                            text = getString(R.string.cancel)
                            setTextColor(ContextCompat.getColor(hostActivity, R.color.deep_blue))
                            setOnClickListener(
                                CancelUploadClickListener(
                                    this,
                                    500L,
                                    this@WebviewFragment,
                                    dialog
                                )
                            )
                        }
                        progressBar = findViewById(R.id.progress)
                        findViewById<TextView>(R.id.tv_title).text = title.toString()
                        findViewById<TextView>(R.id.tv_content).text = content.toString()
                    }
                    dialog.show()
                    eventListener = dialog
                }
                viewModel.fileUpload(
                    url,
                    header,
                    formData,
                    path,
                    this,
                    UploadProgressCallback(this, index, this@WebviewFragment, this)
                )
            } else {
                contentText = content.toString()

                if (isShowProgress == true) {
                    val dialog = MaterialDialog(hostActivity)
                    dialog.customView(
                        R.layout.dialog_progress,
                        noVerticalPadding = true
                    )
                        .d(
                            false
                        )
                        .c(false)
                        .cornerRadius(8f)
                    dialog.getCustomView()?.apply {
                        findViewById<TextView>(R.id.tv_operate).apply {
                            text = getString(R.string.cancel)
                            setTextColor(ContextCompat.getColor(hostActivity, R.color.deep_blue))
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
                        titleView = findViewById(R.id.tv_content)
                        titleView?.text = "${contentText}（0/${files.size}）"
                    }
                    dialog.show()
                    eventListener = dialog
                }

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
                BleManager.getInstance().writeCharacteristic(
                    device,
                    it.serviceId,
                    it.characteristicId,
                    CharacteristicWriteCallback(callback, device, it)
                )
                null
            }
        } ?: BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
    }

    override fun scanCode(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsTextInfo>? {
        scannerLauncher.launch(Intent(hostActivity, ScannerActivity::class.java))
        return null
    }

    override fun getBluetoothStatus(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsBluetoothStatus>? =
        if (BleManager.getInstance().isEnabled) {
            BaseJsResult(
                data = JsBluetoothStatus(
                    BleManager.getInstance().connectState,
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
        return if (request == null) {
            BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        } else if (navArgs.component2().isBlank()) {
            BaseJsResult(JsSDKResultCode.OVAL_ERROR.code, JsSDKResultCode.OVAL_ERROR.message)
        } else {
            val s = "${userId}_${orgId}_${navArgs.component2()}"
            if (LocalStore.save(
                    hostActivity, s,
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
        request?.apply {
            // 权限判断
            requestPermissionWithDialog(
                this@WebviewFragment,
                title = getString(R.string.permission_scan_title),
                content = getString(R.string.permission_scan_content),
                mipmap = R.mipmap.img_camera,
                agree = {
                    // 启动相机
                    val selector = PictureSelector.create(this@WebviewFragment)
                        .openCamera(SelectMimeType.ofImage())
                        .setSandboxFileEngine(PictureSandboxFileEngine())
                    // 拍照是否需要裁剪
                    if (this@apply.crop) {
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
                        selector.setCompressEngine(object : CompressFileEngine {
                            override fun onStartCompress(
                                context: Context,
                                source: ArrayList<Uri>?,
                                call: OnKeyValueResultCallbackListener?
                            ) {
                                Luban.with(hostActivity)
                                    .load(source)
                                    .p(100)
                                    .F(ApiConfig.getCachePath())
                                    .C(CompressResultListener(call))
                                    .r()
                            }
                        })
                    }
                    selector.forResultActivity(ChooseImageResultListener(callback))
                },
                refuse = {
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
        return if (!NetworkUtils.isWifiEnabled(hostActivity)) {
            BaseJsResult(JsSDKResultCode.WIFI_NOT_OPEN.code, JsSDKResultCode.WIFI_NOT_OPEN.message, null)
        } else {
            requestPermissionWithDialog(
                this,
                title = getString(R.string.permission_coarse_location_title),
                content = getString(R.string.permission_coarse_location_content),
                mipmap = R.mipmap.img_positioning,
                agree = LocationGrantedAction(callback, this),
                refuse = LocationDeniedAction(callback),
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
            if (ToastUtils.canLoadDirectly(request.url)) {
                val listener = DrawableLoadCallback(callback, this, callback)
                ImageRequest.Builder(hostActivity)
                    .j(request.url)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .m0(listener)
                    .build()
                    .also {
                        Coil.imageLoader(hostActivity).enqueue(it)
                    }
            } else {
                StorageUtils.download(request.url, ApiConfig.getCachePath(), "photo",
                    object : StorageUtils.DownloadListener {
                        override fun onError() {
                            callback.respond(
                                toJson(
                                    BaseJsResult<Any>(
                                        JsSDKResultCode.OVAL_ERROR.code,
                                        JsSDKResultCode.OVAL_ERROR.message,
                                        null
                                    )
                                )
                            )
                        }

                        override fun onSuccess(absolutePath: String) {
                            val name = FileUtils.getFileNameFromPath(absolutePath)
                            StorageUtils.saveToAlbum(hostActivity, absolutePath, name)
                            callback.respond(
                                toJson(
                                    BaseJsResult<Any>(
                                        JsSDKResultCode.SUCCESS.code,
                                        JsSDKResultCode.SUCCESS.message,
                                        null
                                    )
                                )
                            )
                        }
                    })
            }
            null
        }
}
