package com.valvotra.app.smartoffice.ui.fragment.webview

import a7.JsBridgeHandler
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.navArgs
import b8.AppDialogs
import b8.BooleanPreference
import b8.ImageEngine
import b8.ObservableState
import com.baidu.idl.face.platform.ui.FaceDetectActivity
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBase64nfo
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsFaceCaptureResult
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsFilePathRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequestResult
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsImageChooseRequest
import com.valvotra.app.smartoffice.data.bean.JsImagePreviewRequest
import com.valvotra.app.smartoffice.data.bean.JsNetworkType
import com.valvotra.app.smartoffice.data.bean.JsOpenUrlRequest
import com.valvotra.app.smartoffice.data.bean.JsOrgMemberListRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSdkMember
import com.valvotra.app.smartoffice.data.bean.JsSdkOrgDetail
import com.valvotra.app.smartoffice.data.bean.JsSetTitleRequest
import com.valvotra.app.smartoffice.data.bean.JsStorageRequest
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.toJson
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ext.requestPermissionWithTip
import com.valvotra.app.smartoffice.ext.showToast
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import p5.FileUtils
import p5.FileSizeUtils
import p5.NetworkUtils
import p5.LocalStore
import p5.StorageUtils
import q6.ApiConfig
import r5.JsCallback
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    JsBridgeHandler {
    private val navArgs: WebviewFragmentArgs by navArgs()
    var isBleSearching = false
    private var progressBar: ProgressBar? = null
    private var forcePortrait = false  // 是否强制竖屏
    private lateinit var backPressedCallback: OnBackPressedCallback
    private var customBarColorSet = false
    private lateinit var bluetoothDevices: MutableList<JsBluetoothDevice>
    private var isBluetoothOpen = false
    private lateinit var beaconDevices: MutableList<JsIBeaconDevice>
    private lateinit var accountDelegate: ObservableState<AccountData?>
    private lateinit var stateDelegate: ObservableState<String?>
    private lateinit var permissions: Array<String>
    private lateinit var albumPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var cacheDelegate: BooleanPreference


    /* 选择的图片路径 */
    private lateinit var filePath: String

    private lateinit var fileChooseLauncher: ActivityResultLauncher<Intent>
    private lateinit var bluetoothDelegate: ObservableState<String?>

    /* 回调的时候，上传的结果集 */
    private lateinit var uploadResults: ArrayList<JsUploadFileResult>
    private var uploadCount = 0
    override fun initView(savedInstanceState: Bundle?) {

        val toolbar = mDataBinding.toolbar
        ToolbarHelper.initToolbar(toolbar, "", mDataBinding.tvTitle) {
            goBack()
        }
        ToolbarHelper.setupStatusBar(this, mDataBinding.toolbar)
        toolbar.inflateMenu(R.menu.menu_js_webview)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_back -> {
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

                else -> false
            }
        }

        backPressedCallback =
            addBackPressedCallback(mActivity, this) {
                goBack()
                true
            }

        mDataBinding.ivClose.setOnClickListener(DebouncedImageClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        setupWebView()
        observeData()

        loadPage(navArgs.url)
        val rootLayout = mActivity.findViewById<ViewGroup>(android.R.id.content)

        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            adjustHeightForKeyboard(rootLayout)
        }

    }


    inner class ImageCompressCallback(private val callback: JsCallback) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val filePath = result?.getOrNull(0)?.compressPath.orEmpty()
            val smallBitmap = BitmapUtils.getSmallBitmap(filePath, 300, 300)
            callback.onResult(
                BaseJsResult(data = JsBase64nfo(size = smallBitmap.size, data = smallBitmap.base64)).toJson()
            )

        }

        override fun onCancel() {
            callback.onResult(JsSDKResultCode.USER_CANCEL.toJson())

        }

    }

    inner class AlbumPermissionCallback(private val callback: JsCallback, private val filePath: String) : () -> Unit {
        override fun invoke() {
            te.g.o(mActivity).w(filePath).p(100).C(ImageCompressCallback(callback)).r()
        }

    }

    inner class UserCancelReply(private val callback: JsCallback) : () -> Unit {
        override fun invoke() {
            callback.onResult(JsSDKResultCode.USER_CANCEL.toJson())
        }

    }

    inner class ImageChooseAction(
        private val request: JsImageChooseRequest?,
        private val fragment: WebviewFragment,
        private val callback: JsCallback,
    ): () -> Unit{
        override fun invoke() {
            fragment.fileChooseLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            })
        }

    }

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
                media.path = StorageUtils.buildPath(url, ApiConfig.getBaseUrl(), "photo")
            }
            // 设置公共参数
            media.mimeType = "image/*"
            images.add(media)
        }
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(ImageEngine())
            .startActivityPreview(startPosition, false, images)

        return null
    }

    override fun onNetworkStateChanged(networkState: Int) {
        super.onNetworkStateChanged(networkState)
        callHandler("phone.info.onNetworkStatusChange", BaseJsResult(data = JsNetworkType(networkType = NetworkUtils.getNetworkType(mActivity).message, isOnline = networkState != 0)))
    }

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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return BaseJsResult(
                code = JsSDKResultCode.ANDROID_VERSION_TOO_LOW.code,
                msg = JsSDKResultCode.ANDROID_VERSION_TOO_LOW.message,
            )
        } else {
            requestPermissionWithTip(
                this@WebviewFragment,
                getString(R.string.permission_scan_title),
                getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                {
                    getFileChooserLauncher(this@WebviewFragment).launch(Intent(mActivity,
                        FaceDetectActivity::class.java))
                }, {
                    showToast(this@WebviewFragment, getString(R.string.permission_scan_guide))
                }, android.Manifest.permission.CAMERA)
        }
        return null
    }

    override fun getOrgDetail(
        request: BaseJsRequest?,
        callback: JsCallback,
    ): BaseJsResult<JsSdkOrgDetail>? {
        viewModel.fetchOrgDetail(getOrgId2())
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
        if (request.users.isNullOrEmpty()) {
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        }
        viewModel.fetchMembers(hashMapOf(Pair("org_id", getOrgId2()), Pair("seq_no_list", request.users)))
        return null
    }

    override fun openUrl(
        request: JsOpenUrlRequest?,
        callback: JsCallback,
    ): BaseJsResult<Any>? {
        if (request == null)
            return BaseJsResult()
        if (request.openBrowser == true) {
            val uri = Uri.parse(request.url)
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

        if (request == null || navArgs.model.isBlank() || request.data.isNullOrBlank())
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        val fileName = "${getUserId3()}_${getOrgId2()}_${navArgs.model}"
        if (FileSizeUtils.getFileSize("${mActivity.filesDir}/" + "app/$fileName" + ".xml", 2) < 10 * 1024) {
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
        if (request == null || request.filePath.isBlank()){
            return BaseJsResult(code = JsSDKResultCode.OVAL_ERROR.code,
                msg = JsSDKResultCode.OVAL_ERROR.message)
        }

        requestPermissionWithTip(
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
        requestPermissionWithTip(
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

       FileUtils.delete(File(request.filePath))
        return BaseJsResult()
    }
}
