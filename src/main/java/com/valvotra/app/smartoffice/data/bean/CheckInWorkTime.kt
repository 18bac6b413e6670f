/*
 * Two required integers, start and end, bound from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInWorkTime(val start: Int, val end: Int)
