/*
 * Links a file id and a status string to a required original_file object and to a print_file
 * object that may be null, and decodes both as PrintFileInfo.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintFileTransform(
    @Json(name = "file_id") val fileId: String,
    @Json(name = "file_status") val fileStatus: String,
    @Json(name = "original_file") val originalFile: PrintFileInfo,
    @Json(name = "print_file") val printFile: PrintFileInfo?
)
