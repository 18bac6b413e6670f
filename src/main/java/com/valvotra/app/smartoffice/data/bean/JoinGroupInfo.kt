/*
 * Describes a group membership record read by Moshi. Snake_case JSON keys are mapped through
 * @Json, and only bindStatus stays mutable after parsing.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Setting generateAdapter has Moshi's code generation supply this class's adapter instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class JoinGroupInfo(
    val address: String?,
    val area: String?,
    //部门名称路径
    @Json(name = "dept_name_path") val deptNamePath: String?,
    //人数
    @Json(name = "employee_num") val employeeNum: String?,
    //产业类别
    @Json(name = "industry_category") val industryCategory: String?,
    @Json(name = "industry_item") val industryItem: String?,
    @Json(name = "member_id") val memberId: String?,
    @Json(name = "member_name")
    val memberName: String,
    val mobile: String,
    @Json(name = "org_name")
    val  orgName: String,
    @Json(name = "org_type")
    val orgType: Int,
    val size: String?,
    val scene: String?,
    val title: String?,

    /**
     * admin: 管理员
     * member： 成员
     * su 超级管理员
     */
    val role: String,

    @Json(name = "bind_status")
    var bindStatus: Int,

    @Json(name = "member_count")
    val memberCount: Int?,

    @Json(name = "device_count")
    val deviceCount: Int?
) {
    /**
     * Role checks compare the exact, case-sensitive strings admin, member and su, so any other
     * role makes all three return false.
     */
    fun isAdmin() = role == "admin"
    fun isMember() = role == "member"
    fun isSu() = role == "su"
}
