/*
 * Describes an input request whose JSON keys confirm_text and maxlength map to camel-case
 * properties; every field has a default, maxLength being 255.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsInputRequest(
    @Json(name = "confirm_text")
    val confirmText: String? = "发送",
    val placeholder: String? = "",
    val text: String? = "",
    @Json(name = "maxlength")
    val maxLength: Int = 255
) :BaseJsRequest()
