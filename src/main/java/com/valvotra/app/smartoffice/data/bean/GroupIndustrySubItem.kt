/*
 * Single labelled child entry inside a GroupIndustry's subItem list.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupIndustrySubItem(
    val value: String
)
