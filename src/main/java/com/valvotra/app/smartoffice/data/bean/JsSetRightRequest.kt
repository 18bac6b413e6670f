/*
 * Request with nullable text and icon, each given a default when its key is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSetRightRequest(
        val text: String? = "",
        val icon: String? = ""
) : BaseJsRequest()
