/*
 * Holds metadata for an uploaded file: six non-null fields must appear in the JSON, while five
 * nullable ones may be absent or null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFileInfo(
    val checksum: String,
    val compressed: Boolean?,
    val id: String,
    val name: String,
    val size: Long,
    val url: String,
    val status: Int?,
    val type: String,
    @Json(name = "unique_name") val uniqueName: String?,
    @Json(name = "storage_path") val storagePath: String?,
    @Json(name = "public_flag") val publicFlag: Boolean?
)
