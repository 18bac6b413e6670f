/*
 * Holds the single uuid string, with a Moshi adapter generated for it.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsUUIDData(val uuid: String)
