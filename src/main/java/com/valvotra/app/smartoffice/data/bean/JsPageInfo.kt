package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Result of ui.page.getInfo: whether the web page is visible to the user. */
@JsonClass(generateAdapter = true)
data class JsPageInfo(
    val isVisible: Boolean
)
