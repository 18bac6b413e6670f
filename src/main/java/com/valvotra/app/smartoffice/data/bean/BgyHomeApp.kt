/*
 * Holds an entry with title, url and src strings plus an integer tips.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgyHomeApp(
    val title: String,
    val url: String,
    val src: String,
    val tips: Int)
