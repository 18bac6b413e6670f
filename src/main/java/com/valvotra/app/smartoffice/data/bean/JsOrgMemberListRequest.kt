package com.valvotra.app.smartoffice.data.bean

/** Request of eplus.organization.getUserInfo: the members' seq numbers. */
data class JsOrgMemberListRequest(
    val users: List<String>? = null
)
