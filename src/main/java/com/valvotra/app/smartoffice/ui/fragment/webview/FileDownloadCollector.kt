/*
 * Collects the download states of a file the page asked to open in another app. Loading states are
 * ignored, and Success hands the file at path to the system share chooser. Any other state reports
 * FILE_IS_NOT_DOWNLOAD through the fragment under media.file.openWithOtherApp.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import download.DownloadState
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class FileDownloadCollector(
    private val fragment: WebviewFragment,
    private val path: String
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.Loading -> {
                // 进行中时什么都不需要做
            }

            is DownloadState.Success -> {
                // 文件下载成功后分享文件
                fragment.requireActivity().runOnUiThread {
                    // The share is posted to the UI thread because emit runs on whatever context
                    // collects the flow. requireActivity throws IllegalStateException if the
                    // fragment is no longer attached.
                    shareFile(fragment, path)
                }
            }

            else -> {
                // file is not exist
                val code = JsSDKResultCode.FILE_IS_NOT_DOWNLOAD
                fragment.callJsHandler(
                    "media.file.openWithOtherApp",
                    BaseJsResult(code.code, code.message, null)
                )
            }
        }
    }

    companion object {
        /**
         * Builds an ACTION_SEND intent carrying a content URI with read and write grants, then
         * opens a chooser. The file must lie under a path declared for the authority packageName +
         * ".FileProvider", otherwise getUriForFile throws IllegalArgumentException.
         */
        fun shareFile(fragment: WebviewFragment, filePath: String) {
            val activity = fragment.requireActivity()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                putExtra(Intent.EXTRA_SUBJECT, "分享文件")
                putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        fragment.requireActivity().packageName + ".FileProvider",
                        File(filePath)
                    )
                )
                type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(File(filePath).extension.lowercase()) ?: "*/*"
            }

            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "分享文件"
                )
            )
        }
    }
}
