package com.valvotra.app.smartoffice.data.bean

/** Result of ui.page.getInfo: whether the web page is visible to the user. */
data class JsPageInfo(
    val isVisible: Boolean
)
