/*
 * Request carrying an optional redirect_url string that defaults to empty, decoded by a
 * Moshi-generated adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsGoBackRequest(
    @Json(name = "redirect_url") val url: String? = ""
) :
    BaseJsRequest()
