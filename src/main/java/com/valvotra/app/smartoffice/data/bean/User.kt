/*
 * Three non-null strings; the userId property maps to JSON key "user_id".
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_id") val userId: String,
    val token: String,
    val expire: String
)
