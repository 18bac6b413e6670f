/*
 * Holds a login timestamp and user agent as strings, Parcelable and mapped to JSON with userAgent
 * stored under user_agent.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoginRecord(
  val timestamp: String,
  @Json(name = "user_agent")
  val userAgent: String
) : Parcelable
