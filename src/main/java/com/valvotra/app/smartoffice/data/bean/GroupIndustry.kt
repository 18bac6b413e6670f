/*
 * Industry entry with its label string and its list of child sub-items.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupIndustry(
    val subItem: List<GroupIndustrySubItem>,
    val value: String
)
