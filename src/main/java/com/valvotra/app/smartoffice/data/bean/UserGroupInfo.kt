/*
 * Describes one user's membership in an organization, read from and written to JSON by the
 * generated Moshi adapter with snake_case keys; only the two industry fields and size may be null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGroupInfo(
    val role: String,
    @Json(name = "org_id")
    val orgId: String,
    @Json(name = "org_name")
    val orgName: String,
    @Json(name = "org_type")
    val orgType: Int,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "seq_no")
    val seqNo: String,
    @Json(name = "origin_member_id")
    val originMemberId: String,
    @Json(name = "industry_category")
    val industryCategory: String?,
    @Json(name = "industry_item")
    val industryItem: String?,
    val size: String?,
    var isChecked: Boolean = false) {


    /**
     * These are exact, case-sensitive role comparisons, so any other role string makes all three
     * return false.
     */
    fun isAdmin() = role == "admin"
    fun isMember() = role == "member"
    fun isSu() = role == "su"
}
