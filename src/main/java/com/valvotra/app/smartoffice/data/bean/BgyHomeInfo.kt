/*
 * Moshi-decoded record with a required flag map and rule flag, plus two nullable lists.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgyHomeInfo(
    val type: Map<String, Boolean>,
    val hasRule: Boolean,
    val checkType: List<BgyCheckType>?,
    val list: List<BgyHomeApp>?
)
