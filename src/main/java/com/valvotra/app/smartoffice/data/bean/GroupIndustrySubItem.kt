package com.valvotra.app.smartoffice.data.bean

import ma.JsonClass

@JsonClass(generateAdapter = true)
data class GroupIndustrySubItem(
    val value: String
)
