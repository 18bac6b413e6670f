package com.valvotra.app.smartoffice.data.bean

import ma.g
import ma.i_2

/**
 * The JSON key content_uri is read into jumpLink, so renaming the property leaves the wire name
 * unchanged.
 */
@i_2(generateAdapter = true)
data class BannerData(
    @g(name = "campaign_id") val campaignId: String,
    @g(name = "place_id") val placeId: String,
    @g(name = "content_uri") val jumpLink: String?,


    @g(name = "img_url") val imgUrl: String,
    val title: String?,
    val tags: Map<String, String>?
)
