/*
 * Request carrying a navigation background color and text style under snake_case JSON keys, each
 * with a default for when it is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSetColorsRequest(
        @Json(name = "navigation_background_color") val color: String = "#5d85e0",
        @Json(name = "navigation_text_style") val style: String = "white"
) : BaseJsRequest()
