/*
 * Holds a mini-program request whose JSON keys user_name and miniprogram_type map to userName and
 * type, which defaults to 0.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsMiniProgramRequest(
        @Json(name = "user_name") val userName: String,
        val path: String?,
        /** 小程序类型，默认值0 */
        @Json(name = "miniprogram_type") val type: Int = 0
) : BaseJsRequest()
