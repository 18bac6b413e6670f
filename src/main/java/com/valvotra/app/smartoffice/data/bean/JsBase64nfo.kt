/*
 * JSON-mapped holder for one string, read and written under the key file_data.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBase64nfo(
    @Json(name = "file_data") val fileData: String //base64文件 经过base64编码后的文件内容
)
