package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * 产品分组实体
 */
@JsonClass(generateAdapter = true)
data class ProductGroup(
    val code: String,
    val icon: String,
    val id: String,
    val name: String,
    val seq: Int
)
