package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * Moshi generates JsTokenInfoJsonAdapter; "token" must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class JsTokenInfo(val token: String)
