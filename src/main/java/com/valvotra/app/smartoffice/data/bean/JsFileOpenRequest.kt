/*
 * A request to open the listed file paths, with an optional action that defaults to an empty
 * string.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsFileOpenRequest(
  @Json(name = "file_paths")
  val paths: List<String>,
  val action: String? = ""
) : BaseJsRequest()
