/*
 * Holds a file's name, path and size, stored under the JSON keys file_name, file_path and
 * file_size.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFileInfo(
  @Json(name = "file_name")
  val fileName: String,
 @Json(name = "file_path")
    val filePath: String,
  @Json(name = "file_size")
    val fileSize: Long
)
