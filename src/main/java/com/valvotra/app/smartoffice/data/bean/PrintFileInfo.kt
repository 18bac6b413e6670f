/*
 * Holds one file's metadata as read from JSON with snake_case keys; the file name and page count
 * may be null, while every other field, including size as text, is required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintFileInfo(
    @Json(name = "file_md5") val fileMd5: String,
    @Json(name = "file_name") val fileName: String?,
    @Json(name = "file_suffix") val fileSuffix: String,
    @Json(name = "file_type") val fileType: String,
    @Json(name = "file_url") val fileUrl: String,
    val size: String,
    @Json(name = "total_page") val totalPage: Int?
)
