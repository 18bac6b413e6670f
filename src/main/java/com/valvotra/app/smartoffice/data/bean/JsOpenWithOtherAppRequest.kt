package com.valvotra.app.smartoffice.data.bean

/** Request of media.file.openWithOtherApp: the file to download (url) and its file name. */
data class JsOpenWithOtherAppRequest(
    val url: String = "",
    val name: String = ""
)
