/*
 * Holds a drawable resource id plus four text fields, with a Moshi adapter generated for it.
 */
package com.valvotra.app.smartoffice.data.bean

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAppHelpData(
    @DrawableRes val icon: Int,
    val title: String,
    val content: String,
    val operateText: String,
    val jumpLink: String
)
