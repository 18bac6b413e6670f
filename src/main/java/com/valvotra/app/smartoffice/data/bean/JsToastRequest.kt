/*
 * Toast request with optional text and defaults: type "loading", duration 2.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsToastRequest(val text: String? = "", val type: String = "loading", val duration: Int =
        2) : BaseJsRequest()
