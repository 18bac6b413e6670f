/*
 * Downloads a file named by the page into the download directory and passes its states to
 * FileDownloadCollector. Names that would resolve outside that directory are rejected first.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import download.RemoteFileDownloader
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsOpenWithOtherAppRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import java.io.File
import config.ApiConfig

suspend fun openWithOtherAppAction(request: JsOpenWithOtherAppRequest, fragment: WebviewFragment) {
    val downloadPath = "${ApiConfig.downloadDir()}/${request.name}"
    val file = File(downloadPath)
    // With the directory at /d, the name "a.pdf" gives /d/a.pdf and passes. The name "../x"
    // resolves to /x, which is answered with FILE_IS_NOT_DOWNLOAD without downloading.
    if (!isInsideDir(File("${ApiConfig.downloadDir()}/"), file)) {
        val code = JsSDKResultCode.FILE_IS_NOT_DOWNLOAD
        fragment.callJsHandler(
            "media.file.openWithOtherApp",
            BaseJsResult(code.code, code.message, null)
        )
        return
    }
    RemoteFileDownloader.download(request.url, file)
        .collect(FileDownloadCollector(fragment, downloadPath))
}

internal fun isInsideDir(dir: File, file: File): Boolean {
    val basePath = dir.canonicalPath
    // canonicalPath resolves ".." and symlinks and may throw IOException. The trailing separator
    // keeps a sibling such as /d2/x from matching /d.
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    val target = file.canonicalPath
    // The length check also rejects a target equal to the prefix itself.
    return target.startsWith(prefix) && target.length > prefix.length
}
