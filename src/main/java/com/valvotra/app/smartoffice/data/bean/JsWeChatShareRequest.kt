/*
 * Carries the fields of a WeChat share request read by Moshi; only type is required, title,
 * withShareTicket and miniProgramType fall back to defaults, and @Json maps the snake_case keys.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsWeChatShareRequest(
    val type: String,
    val title: String = "",
    val description: String?,
    @Json(name = "thumb_data") val thumbData: String?,
    @Json(name = "webpage_url") val webpageUrl: String?,
    @Json(name = "user_name") val userName: String?,
    val path: String?,
    @Json(name = "with_share_ticket") val withShareTicket: Boolean = false,
    @Json(name = "miniprogram_type") val miniProgramType: Int = 0
) : BaseJsRequest()
