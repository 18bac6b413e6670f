/*
 * Holds one page of departments read from JSON. dep_list must be present, while total_size,
 * current_size, current_page and total_page each default to 1 when the JSON leaves them out.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSelectDeptInfo(
    /**
     * 部门信息
     */
    @Json(name = "dep_list")
    val userList: List<DepartmentInfo>,

    /**
     * 部门总数
     */
    @Json(name = "total_size")
    val totalSize: Int = 1,

    /**
     * 当前页码部门数量
     */
    @Json(name = "current_size")
    val currentSize: Int = 1,

    /**
     * 页码
     */
    @Json(name = "current_page")
    val currentPage: Int = 1,

    /**
     * 总共页码
     */
    @Json(name = "total_page")
    val totalPage: Int = 1
)
