/*
 * Request carrying a single non-null title, which has no default value.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSetTitleRequest(
    val title:String,
):BaseJsRequest()
