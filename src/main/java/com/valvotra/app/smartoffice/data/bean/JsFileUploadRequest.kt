/*
 * Upload request in which task id, URL and file list are required, while name, form data, headers,
 * progress flag, title and content take defaults when missing from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFileUploadRequest(
    @Json(name = "task_id") val taskId: String,
    val url: String,
    val name: String? = "file",
    val files: List<String>,
    @Json(name = "form_data") val formData: Map<String, Any> = hashMapOf(),
    val header: Map<String, String> = hashMapOf(),
    @Json(name = "show_progress") val isShowProgress: Boolean? = false,
    val title: String? = "文件上传",
    val content: String? = "文件正在上传",
) : BaseJsRequest()
