package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** A service entry of the discovery page: its name, icon and the page it opens. */
@JsonClass(generateAdapter = true)
data class ProductService(
    val id: String?,
    val name: String?,
    val icon: String?,
    val url: String
)
