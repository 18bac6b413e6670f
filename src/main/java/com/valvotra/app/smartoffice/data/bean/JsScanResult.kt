package com.valvotra.app.smartoffice.data.bean

/** Result of media.scan.qrcode: where the text came from (camera, album) and the text read. */
data class JsScanResult(
    val source: String,
    val text: String
)
