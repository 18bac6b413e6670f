package com.valvotra.app.smartoffice.ui.fragment.webview

import a7.JsBridgeHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum
import com.valvotra.app.localprint.model.file.PrintFileModel
import com.valvotra.app.localprint.model.setting.PrintAttributeModel
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.Error
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsFaceCaptureResult
import com.valvotra.app.smartoffice.data.bean.JsPublicUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsUploadFileProgressResult
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt
import util.FileUtils
import s5.PrinterServiceManager

/**
 * Fragment that answers the web page's bridge calls, replying through publishDcData or
 * publishDcEvent under the same method name the page called, such as "eplus.user.get" or
 * "media.file.localPrint".
 */
@SuppressLint("JavascriptInterface")
class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    JsBridgeHandler {
    var filePathCallback: ValueCallback<Array<Uri?>>? = null
    private var bluetoothState = 0
    /**
     * Registered in a property initializer because activity result launchers have to be registered
     * before the fragment reaches STARTED.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            // The chooser callback is cleared after one delivery, so a later result can never
            // reach a callback that has already been answered.
            filePathCallback = null
        }
    private var bleScanStarted = false
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private var customBarColorSet = false
    private val fileDelegate by preference("agreement_file", false)
    private val callbackUrl by observableState("")
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Maps each view model result onto a bridge reply. Every branch replies, so the page is never
     * left without an answer for a call that produced a result.
     */
    override fun observeViewModel() {
        viewModel.httpResultLiveData.observe(this) { respond ->
            if (respond.status_code == 200) {
                publishDcEvent(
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
                publishDcEvent(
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
                publishDcEvent(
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
        viewModel.userMemberInfoLiveData.observe(this) {
            // A failed call and a successful call with null data give the same NETWORK_OTHER_ERROR
            // reply with null data.
            if (it.first) {
                it.second?.let { data ->
                    publishDcData(
                        "eplus.user.get",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: publishDcData(
                    "eplus.user.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                publishDcData(
                    "eplus.user.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }
        viewModel.orgDetailLiveData.observe(this) {
            if (it.first) {
                it.second?.let { data ->
                    publishDcData(
                        "eplus.organization.get",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: publishDcData(
                    "eplus.organization.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                publishDcData(
                    "eplus.organization.get",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }
        viewModel.homePagesLiveData.observe(this) {
            // The home page list is always reported as success, even when it is empty.
            publishDcData(
                "eplus.organization.getCloudApp",
                BaseJsResult(
                    JsSDKResultCode.SUCCESS.code,
                    JsSDKResultCode.SUCCESS.message,
                    it
                )
            )
        }
        viewModel.membersLiveData.observe(this) {
            if (it.first) {
                it.second?.let { data ->
                    publishDcData(
                        "eplus.organization.getUserInfo",
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            data
                        )
                    )
                } ?: publishDcData(
                    "eplus.organization.getUserInfo",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            } else {
                publishDcData(
                    "eplus.organization.getUserInfo",
                    BaseJsResult(
                        JsSDKResultCode.NETWORK_OTHER_ERROR.code,
                        JsSDKResultCode.NETWORK_OTHER_ERROR.message,
                        null
                    )
                )
            }
        }

        viewModel.uploadFileInfoLiveData.observe(this) {
            if (it.first) {
                val filePath = imgPath
                val file = File(filePath)
                val inputStream = FileInputStream(file)
                // The buffer is sized from the file length narrowed to Int and filled by a single
                // read, so the image is sent as one Base64 string.
                val buffer = ByteArray(File(imgPath).length().toInt())

                // Only the read and close run inside runCatching. A failure there is reported as
                // USER_CANCEL rather than as a network error.
                runCatching {
                    inputStream.read(buffer, 0, buffer.size)
                    inputStream.close()
                }.onSuccess { _ ->
                    publishDcData(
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
                    publishDcData(
                        "eplus.user.faceVerify",
                        BaseJsResult(
                            JsSDKResultCode.USER_CANCEL.code, JsSDKResultCode.USER_CANCEL.message,
                            null
                        )
                    )
                }
            } else {
                publishDcData(
                    "eplus.user.faceVerify",
                    BaseJsResult(
                        JsSDKResultCode.USER_CANCEL.code, JsSDKResultCode.USER_CANCEL.message,
                        null
                    )
                )
            }
        }
        viewModel.uploadResultLiveData.observe(this) {
            if (it.first) {
                publishDcData(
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
                // On failure, the third value has to be an AppException, and on success it has to
                // be an UploadFileInfo. Anything else throws ClassCastException.
                val exception = it.third as AppException
                publishDcData(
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
        viewModel.uploadFileResultLiveData.observe(this) {
            uploadFileResultList.add(it)
            // Progress events and dialog updates are only sent for multi-file uploads. A
            // single-file upload only produces the final "media.file.upload" event.
            if (totalFileCount > 1) {
                // The percentage is files finished over the total. For example, 2 of 5 gives 40.0,
                // which rounds to 40.
                val progress = uploadFileResultList.size.toDouble() / totalFileCount * 100
                publishDcData(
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
                // The dialog text and bar are only touched while a dialog exists, and they use the
                // same count and percentage that were sent to the page.
                if (dialog != null) {
                    https?.setText(//更新进度progress、进度条progressBar
                        mDialogScheduleText + "（" + uploadFileResultList.size + "/" + totalFileCount + "）"
                    )
                    progressBar?.progress =
                        (uploadFileResultList.size.toDouble() / totalFileCount * 100).roundToInt()
                }
            }
            // The final event fires only when the collected results exactly equal totalFileCount.
            // The dialog is dismissed before the page is told.
            if (totalFileCount == uploadFileResultList.size) {//资源上传完毕
                dialog?.dismiss()
                publishDcEvent(
                    "media.file.upload",
                    Gson().toJson(
                        BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            uploadFileResultList
                        )
                    )
                )
            }
        }
        viewModel.printResultLiveData.observe(this) {
            if (it.first) {
                // workStatus is compared case-insensitively with "idle". A null status counts as
                // busy.
                if ("idle" == it.second?.workStatus?.lowercase()) {//空闲
                    // The first path decides the mode. If it is a document, only that path is
                    // printed. Otherwise every path is passed together. The list must not be
                    // empty, or get(0) throws.
                    val printFileModel = it.third.paths.get(0).let { ossUrl ->
                        if (FileUtils.isDocumentFile(ossUrl)) {
                            PrintFileModel(ossUrl)
                        } else {
                            PrintFileModel(false, it.third.paths)
                        }
                    }
                    val printAttributeModel = PrintAttributeModel()
                    // Codes 0, 1 and 3 map to vertical, horizontal and auto. Code 2 and any other
                    // value fall back to vertical.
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
                    printAttributeModel.printWhole = it.third.printWhole
                    printAttributeModel.duplexMode = it.third.duplexMode
                    printAttributeModel.printDpi = it.third.dpi
                    printAttributeModel.printQuality = it.third.printQuality
                    printAttributeModel.isBorderless = it.third.isBorderless
                    printAttributeModel.copies = it.third.copies
                    val result = PrinterServiceManager.getInstance()
                        .print(it.third.ip, printFileModel, printAttributeModel)
                    // A true result sends nothing here. The success reply for
                    // "media.file.localPrint" comes from the localPrintResultLiveData observer.
                    if (!result) {
                        publishDcData(
                            "media.file.localPrint",
                            BaseJsResult(
                                JsSDKResultCode.FILE_UNKNOWN_ERROR.code,
                                JsSDKResultCode.FILE_UNKNOWN_ERROR.message,
                                null
                            )
                        )
                    }
                } else {//忙碌
                    // A busy printer gets the same NET_ERROR reply as a failed status query, so
                    // the page cannot tell the two apart.
                    publishDcData(
                        "media.file.localPrint",
                        BaseJsResult(
                            JsSDKResultCode.NET_ERROR.code,
                            JsSDKResultCode.NET_ERROR.message,
                            null
                        )
                    )
                }
            } else {
                publishDcData(
                    "media.file.localPrint",
                    BaseJsResult(
                        JsSDKResultCode.NET_ERROR.code,
                        JsSDKResultCode.NET_ERROR.message,
                        null
                    )
                )
            }
        }
        // Activity-scoped result, shared with other fragments through activityViewModels. It
        // answers "media.file.localPrint" after the print job itself has finished.
        mainViewModel.localPrintResultLiveData.observe(this) { result: Boolean ->
            if (result) {
                publishDcData(
                    "media.file.localPrint",
                    BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        null
                    )
                )
            } else {
                publishDcData(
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
}
