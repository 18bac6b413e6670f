/*
 * Carries one page of a paginated JSON response: page number, page size, totals and that page's
 * rows of type T.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo<T>(
    val page: Int,
    val size: Int,
    val total: Long,

    @Json(name = "total_page")
    val totalPage: Long,
    val rows: List<T>
)
