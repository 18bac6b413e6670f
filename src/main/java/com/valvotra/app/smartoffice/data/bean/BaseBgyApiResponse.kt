/*
 * Has the same response envelope shape as BaseApiResponse but uses errno and errmsg, and errno 0
 * counts as success for BaseResponse callers.
 */
package com.valvotra.app.smartoffice.data.bean

import com.valvotra.app.mvvm_core.base.network.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseBgyApiResponse<T>(
    var errno: Int,
    var data: T?,
    var errmsg: String = ""
) : BaseResponse<T>() {
    override fun isSuccess() = errno == 0
    override fun getResponseCode(): Int = errno
    override fun getResponseData(): T? = data
    override fun getResponseMsg(): String = errmsg
}
