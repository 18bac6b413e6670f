/*
 * Holds one upload task's progress report; the byte totals may be null, and three fields use
 * snake_case JSON names.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsUploadFileProgressResult(
    @Json(name = "task_id") val taskId: String,
    val progress: Int,
    @Json(name = "total_bytes_sent") val totalBytesSent: Long?,
    @Json(name = "total_bytes_expected_to_send") val totalBytesExpectedToSend: Long?
)
