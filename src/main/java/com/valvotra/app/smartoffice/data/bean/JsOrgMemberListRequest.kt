package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Request of eplus.organization.getUserInfo: the members' seq numbers. */
@JsonClass(generateAdapter = true)
data class JsOrgMemberListRequest(
    val users: List<String>?
)
