package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Request of media.file.openWithOtherApp: the file to download (url) and its file name. */
@JsonClass(generateAdapter = true)
data class JsOpenWithOtherAppRequest(
    val url: String,
    val name: String
)
