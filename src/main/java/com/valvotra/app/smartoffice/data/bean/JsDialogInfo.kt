/*
 * Dialog outcome flags, with an optional data string that defaults to null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsDialogInfo(
  val cancel: Boolean,
  val confirm: Boolean,
  val data: String? = null
)
