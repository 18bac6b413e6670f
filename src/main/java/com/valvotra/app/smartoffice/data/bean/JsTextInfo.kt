/*
 * Wraps one required string, text, for JSON exchange via JsTextInfoJsonAdapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsTextInfo(val text: kotlin.String)
