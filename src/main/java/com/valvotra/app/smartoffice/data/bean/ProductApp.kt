/*
 * Holds one group of DeviceApp entries with its group name and code, read from snake_case JSON
 * keys.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductApp(
    @Json(name = "button_list")
    val appList: MutableList<DeviceApp>,
    @Json(name = "classify_name")
    val classifyName: String,
    @Json(name = "classify_code")
    val classifyCode: String
)
