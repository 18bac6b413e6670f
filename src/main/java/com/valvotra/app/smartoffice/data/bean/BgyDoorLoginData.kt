package com.valvotra.app.smartoffice.data.bean

import ma.JsonClass

/**
 * sid is required; a missing or null sid fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BgyDoorLoginData(val sid: String)
