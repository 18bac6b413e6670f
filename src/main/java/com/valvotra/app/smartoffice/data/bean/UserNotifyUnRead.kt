package com.valvotra.app.smartoffice.data.bean

/** Unread notification counts: the user's own (by type) and those of each organisation. */
data class UserNotifyUnRead(
    val global: Map<String, Int> = emptyMap(),
    val orgs: List<UserOrgNotifyCount> = emptyList()
)
