package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 部门对象
 * @param departmentId 部门id
 * @param memberCount 部门人员数
 * @param name 部门名称
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DepartmentInfo(
    @Json(name = "department_id") val departmentId: String,
    @Json(name = "member_count") val memberCount: Int,
    val name: String,
    @Json(ignore = true) var isChecked: Boolean = false
) : Parcelable
