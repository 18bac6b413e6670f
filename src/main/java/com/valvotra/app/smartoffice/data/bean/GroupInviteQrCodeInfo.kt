/*
 * Holds an invite QR code record read by Moshi: creation and expiry times as strings, the QR code
 * string, and a validity period in days, all required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInviteQrCodeInfo(
    /**
     * 创建时间.
     */
    @Json(name = "create_time")
    val createTime: String,
    /**
     * 过期时间.
     */
    @Json(name = "expire_time")
    val expireTime: String,
    /**
     * 邀请二维码.
     */
    @Json(name = "qr_code")
    val qrCode: String,
    /**
     * 有限期.单位：天
     */
    @Json(name = "valid_day")
    val validDay: Int
)
