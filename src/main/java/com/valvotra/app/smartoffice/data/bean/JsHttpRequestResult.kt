/*
 * Carries a status code, an optional Gson JSON object, an optional header map, and a task id.
 */
package com.valvotra.app.smartoffice.data.bean

import com.google.gson.JsonObject

data class JsHttpRequestResult(
    val status_code: Int,
    val data: JsonObject?,
    val header: Map<String, String>?,
    val task_id: String
)
