package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/** Unread notification counts: the user's own (by type) and those of each organisation. */
@JsonClass(generateAdapter = true)
data class UserNotifyUnRead(
    val global: Map<String, Int>,
    val orgs: List<UserOrgNotifyCount>
)
