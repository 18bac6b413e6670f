/*
 * Holds an image-preview request: an optional current index, defaulting to 0, and required urls.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsImagePreviewRequest(val current: Int? =0, val urls: List<String> ) : BaseJsRequest() {

}
