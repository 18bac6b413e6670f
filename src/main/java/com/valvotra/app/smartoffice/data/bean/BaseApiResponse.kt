/*
 * Wraps an API payload with a numeric code and a message, treating code 0 as success and exposing
 * the fields through the BaseResponse accessors.
 */
package com.valvotra.app.smartoffice.data.bean

import com.valvotra.app.mvvm_core.base.network.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseApiResponse<T>(
    var code: Int,
    var data: T?,
    var msg: String = ""
) : BaseResponse<T>() {
    override fun isSuccess() = code == 0
    override fun getResponseCode(): Int = code
    override fun getResponseData(): T? = data
    override fun getResponseMsg(): String = msg
}
