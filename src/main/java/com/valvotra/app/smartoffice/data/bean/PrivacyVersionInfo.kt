/*
 * Holds a version number that defaults to zero, plus optional id, url and description.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyVersionInfo(
    val version: Int = 0,
    val id: String?,
    val url: String?,
    val description: String?
)
