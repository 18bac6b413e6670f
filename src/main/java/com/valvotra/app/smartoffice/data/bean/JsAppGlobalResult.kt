/*
 * Holds a flat record of string, Boolean and Int fields that Moshi reads from snake_case JSON keys
 * through a generated adapter. When the JSON omits region or clientId, they take their defaults,
 * and every other field is required and non-null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsAppGlobalResult(
    @Json(name = "user_id") val userId: String,
    @Json(name = "org_id") val orgId: String,
    val token: String,
    @Json(name = "is_admin") val isAdmin: Boolean,
    @Json(name = "device_name") val deviceName: String,
    @Json(name = "device_sn") val deviceSn: String,
    val avatar: String,
    val birthday: String,
    val gender: Int,
    val name: String,
    val mobile: String,
    val region: String = "+86",
    @Json(name = "client_id") val clientId: String = "eplus_app",
)
