/*
 * Three required strings, message, mobile and name, which Moshi reads and writes through
 * MemberAddErrorInfoJsonAdapter because of @JsonClass.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberAddErrorInfo(
    val message: String, val mobile: String, val name: String
)
