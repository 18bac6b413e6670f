/*
 * Holds a dialog request sent from JavaScript; @Json maps the snake_case keys, and every field
 * after title has a default, so those keys may be absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsDialogRequest(
    val type: String,
    val title: String,
    val content: String? = "",
    @Json(name = "input_value")
    val inputValue: String? = "",
    @Json(name = "input_placeholder")
    val inputPlaceholder: String = "",
    @Json(name = "cancel_text")
    val cancelText: String = "取消",
    @Json(name = "confirm_text")
    val confirmText: String = "确定"
) : BaseJsRequest()
