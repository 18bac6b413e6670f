/*
 * Holds a file upload result: task id, path, status code, optional headers and a Gson JSON body.
 */
package com.valvotra.app.smartoffice.data.bean

import com.google.gson.JsonObject

data class JsUploadFileResult(
    val task_id: String,
    val header: Map<String, Any>?,
    val path: String,
    val status_code: Int,
    val data: JsonObject?,
)
