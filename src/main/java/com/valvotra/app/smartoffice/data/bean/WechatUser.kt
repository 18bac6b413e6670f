/*
 * Profile record in which headImgUrl, nickname and sex must be present in JSON, while city,
 * country and province may be null or absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatUser(
	val city: String?,
	val country: String?,
	@Json(name = "head_img_url")
	val headImgUrl: String,
	var nickname: String,
	val province: String?,
	val sex: Int
) {
}
