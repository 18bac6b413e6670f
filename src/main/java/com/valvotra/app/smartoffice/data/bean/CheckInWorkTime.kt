package com.valvotra.app.smartoffice.data.bean

import ma.JsonClass

/**
 * No ordering between start and end is enforced here.
 */
@JsonClass(generateAdapter = true)
data class CheckInWorkTime(val start: Int, val end: Int)
