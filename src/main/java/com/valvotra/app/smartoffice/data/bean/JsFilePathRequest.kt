/*
 * A request carrying one required file path under the JSON key file_path.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFilePathRequest(
    @Json(name = "file_path")
    val filePath: String
) : BaseJsRequest()
