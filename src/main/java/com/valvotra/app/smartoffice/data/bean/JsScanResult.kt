package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Result of media.scan.qrcode: where the text came from (camera, album) and the text read. */
@JsonClass(generateAdapter = true)
data class JsScanResult(
    val source: String,
    val text: String
)
