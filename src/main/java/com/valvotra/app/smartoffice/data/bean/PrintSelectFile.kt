/*
 * Holds a print selection: a type, a list of file paths and a total page count read from the JSON
 * key total_page.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintSelectFile(
    val type: String,
    val paths: List<String>,
    @Json(name = "total_page")
    val totalPage: Int
)
