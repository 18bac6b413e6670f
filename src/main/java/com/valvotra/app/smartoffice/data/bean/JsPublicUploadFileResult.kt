package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 上传文件的结果。
 *
 */
@JsonClass(generateAdapter = true)
data class JsPublicUploadFileResult(
    @Json(name = "task_id") val taskId: /*任务ID*/ String,
    val data: /*文件信息*/ UploadFileInfo?,
)
