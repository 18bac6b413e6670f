/*
 * Holds one member record that Moshi parses from snake_case JSON keys and that Android can pass
 * between components as a Parcelable; isEdit and isChecked are mutable flags kept out of JSON, and
 * the role helpers test memberRole or deptRole against fixed values.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MemberInfo(
    @Json(name = "active_flag") val isActive: Boolean,
    val avatar: String?,
    @Json(name = "dept_role") val deptRole: Int,
    @Json(name = "member_id") val memberId: String,
    val name: String,
    val mobile: String,
    @Json(name = "member_role") val memberRole: String,

    @Json(ignore = true) var isEdit: Boolean = false,
    @Json(ignore = true) var isChecked: Boolean = false
) : Parcelable {
    fun isSu() = memberRole == "su"
    /**
     * 是否是子管理员
     * @return Boolean
     */
    fun isChildAdmin() = memberRole == "admin"

    fun isMember() = memberRole == "member"
    /**
     * Only deptRole 1 counts; 0 or any other number returns false.
     */
    fun isDepartmentManager() = deptRole == 1
}
