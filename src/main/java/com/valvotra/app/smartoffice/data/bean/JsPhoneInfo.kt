package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Phone facts returned to web pages by device.base.getPhoneInfo. */
@JsonClass(generateAdapter = true)
data class JsPhoneInfo(
    val brand: String,
    val model: String,
    val system: String,
    val language: String,
    val platform: String
)
