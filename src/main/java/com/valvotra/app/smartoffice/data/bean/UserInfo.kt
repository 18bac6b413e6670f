/*
 * Holds a user profile filled by Moshi's generated adapter; three properties use snake_case JSON
 * keys, and birthday, gender and mobile fall back to defaults when absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val id: String,
    @Json(name = "avatar_url")
    val avatarUrl: String?,
    val birthday: String = "",
    val gender: Int = 0,
    val mobile: String = "",
    val name: String,
    @Json(name = "region_name")
    val regionName: String?,
    @Json(name = "mobile_region")
    val mobileRegion: String?
)
