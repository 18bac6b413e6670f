/*
 * Turns upload progress callbacks into updates. Unless the request asks for a native bar, it sends
 * media.file.onProgressUpdate to the page in a limited number of steps, counted in the caller's
 * shared percent, plus an update at 100. Otherwise it sets the fragment's progressBar, and at 100
 * it dismisses webBridge and clears both fields, the same fields the cancel listeners clear.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.util.Log
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsFileUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsUploadFileProgressResult
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import w6.UploadCallback

/**
 * request must be non-null once progress arrives and is read only for isShowProgress. taskRequest
 * supplies the taskId, and percent belongs to the caller, so its step count survives across calls.
 */
class UploadProgressListener(
    private val request: JsFileUploadRequest?,
    private val percent: Ref.IntRef,
    private val fragment: WebviewFragment,
    private val taskRequest: JsFileUploadRequest
) : UploadCallback {
    override fun onProgress(offset: Long, totalSent: Long, totalSize: Long, tag: String?) {
        // The result is truncated, so 700 of 1000 bytes gives 70.
        val progress = (totalSent.toDouble() / totalSize * 100).toInt()
        // Any value other than true, null included, takes the stepped path.
        if (request!!.isShowProgress == null || request.isShowProgress != true) {
            // 按文件大小把进度分成若干段，每到一段才通知网页
            if (totalSize >= 1024 * 1024 * 1.5) {
                // The Long division truncates before ceil, so 3,145,728 bytes gives 6 steps and
                // 2,000,000 bytes gives 3.
                val tangentValue = Math.ceil((totalSize / (512 * 1024)).toDouble())
                // The step count is clamped to 3..100, so a 100 MB file gets 100 steps of 1.
                val multiple = 3.0.coerceAtLeast(tangentValue).coerceAtMost(100.0).roundToInt()
                // With 6 steps this is 16, so updates fire at 16, 32, …, 96. A step fires once
                // progress reaches or passes it.
                val progressValue = 100 / multiple
                // At most one step fires per callback. Jumping from 10 to 50 with 16-point steps
                // sends one update carrying 50, and the 32 step waits for a later call.
                if (percent.element < multiple && progress >= progressValue * (percent.element + 1)) {
                    percent.element++
                    Log.e("dev", progress.toString())
                    fragment.callJsHandler(
                        "media.file.onProgressUpdate", BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            JsUploadFileProgressResult(
                                taskRequest.taskId,
                                progress,
                                totalSent,
                                totalSize
                            )
                        )
                    )
                }
            } else {
                // Math.round(33.33f) is 33, so smaller files get updates at 33, 66 and 99.
                val progressValue = Math.round(100 / 3.0f)
                if (percent.element < 3 && progress >= progressValue * (percent.element + 1)) {
                    percent.element++
                    fragment.callJsHandler(
                        "media.file.onProgressUpdate", BaseJsResult(
                            JsSDKResultCode.SUCCESS.code,
                            JsSDKResultCode.SUCCESS.message,
                            JsUploadFileProgressResult(
                                taskRequest.taskId,
                                progress,
                                totalSent,
                                totalSize
                            )
                        )
                    )
                }
            }
            // 100 is sent regardless of steps. A step still pending when progress reaches 100 is
            // sent at 100 too, so 100 is then sent twice.
            if (progress == 100) {
                fragment.callJsHandler(
                    "media.file.onProgressUpdate", BaseJsResult(
                        JsSDKResultCode.SUCCESS.code,
                        JsSDKResultCode.SUCCESS.message,
                        JsUploadFileProgressResult(
                            taskRequest.taskId,
                            progress,
                            totalSent,
                            totalSize
                        )
                    )
                )
            }
        } else {
            fragment.progressBar?.progress = progress
            // With the fields cleared, any later callback on this path does nothing.
            if (progress >= 100) {
                fragment.webBridge?.dismiss()
                fragment.webBridge = null
                fragment.progressBar = null
            }
        }
    }


    override fun onError(errorCode: Int, msg: String?) {
    }
}
