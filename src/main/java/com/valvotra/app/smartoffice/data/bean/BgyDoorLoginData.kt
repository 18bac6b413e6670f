/*
 * Wraps one required sid string, read from and written to JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgyDoorLoginData(val sid: String)
