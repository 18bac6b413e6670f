/*
 * Holds one banner entry read from JSON: three strings are required, while the link, title and tag
 * map may be absent or null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    @Json(name = "campaign_id") val campaignId: String,
    @Json(name = "place_id") val placeId: String,
    @Json(name = "content_uri") val jumpLink: String?,


    @Json(name = "img_url") val imgUrl: String,
    val title: String?,
    val tags: Map<String, String>?
)
