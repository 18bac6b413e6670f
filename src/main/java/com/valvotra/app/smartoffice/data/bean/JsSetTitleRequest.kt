package com.valvotra.app.smartoffice.data.bean

import moshi.JsonClass

/**
 * title has no default, so it must always be supplied.
 */
@JsonClass(generateAdapter = true)
data class JsSetTitleRequest(
    val title:String,
):BaseJsRequest()
