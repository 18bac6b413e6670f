/*
 * Country with a name, a code and an optional state list, mapped to and from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryModel(
        val name: String,
        val code: String,
        val state: List<StateModel>?
)
