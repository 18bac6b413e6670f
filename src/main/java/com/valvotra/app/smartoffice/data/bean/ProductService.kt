package com.valvotra.app.smartoffice.data.bean

/** A service entry of the discovery page: its name, icon and the page it opens. */
data class ProductService(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val url: String? = null
)
