package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 部门详情
 * @param departmentId 部门id
 * @param managerId 主管userId 无主管为空
 * @param managerName 主管昵称 无主管为空
 */
@JsonClass(generateAdapter = true)
data class DepartmentDetailInfo(
    @Json(name = "department_id") val departmentId: String,
    val name: String,
    @Json(name = "manager_id") val managerId: String?,
    @Json(name = "manager_name") val managerName: String?,
)
