/*
 * Maps the snake_case JSON keys group_name, group_id and group_code to three required string
 * properties.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomePageInfo(
    @Json(name = "group_name") val groupName:String,
    @Json(name = "group_id") val groupId:String,
    @Json(name = "group_code") val groupCode:String
)
