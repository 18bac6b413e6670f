/*
 * Holds a required path and task id, mapped from the JSON keys "path" and "task_id" by Moshi.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFilePublicUploadRequest(
    val path: String,
    @Json(name = "task_id") val taskId: String
) : BaseJsRequest()
