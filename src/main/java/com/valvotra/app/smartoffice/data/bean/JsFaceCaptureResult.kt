/*
 * Holds a face capture's url and data; both are required and have no default.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFaceCaptureResult(
    val url: String,
    val data: String,
)
