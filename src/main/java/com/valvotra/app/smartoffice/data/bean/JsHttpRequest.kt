/*
 * JSON request naming a url and task_id. When absent, header and data fall back to empty maps,
 * method to GET and timeOut to 60.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsHttpRequest(
    val url: String,
    val header: Map<String, String> = HashMap(),
    val data: Map<String, Any> = HashMap(),
    val method: String = "GET",
    val timeOut: Int = 60,
    @Json(name = "task_id") val taskId: String
) :
    BaseJsRequest()
