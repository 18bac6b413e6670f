package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The upgrade information of the application.
 *
 * @property title The title of the new version.
 * @property version The version name of the new version.
 * @property contents The upgrade notes of the new version.
 * @property jumpLink The link to the upgrade page.
 */
@JsonClass(generateAdapter = true)
data class AppUpgradeInfo(
    val title: String,
    val version: String,
    val contents: List<String>,
    @Json(name = "jump_link") val jumpLink: String?
)
