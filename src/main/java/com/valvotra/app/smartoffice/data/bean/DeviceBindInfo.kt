package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 设备绑定组织信息
 * @property deviceName String 设备昵称
 * @property hasPermission 是否有管理权限
 * @property orgId String 组织ID
 * @property orgName String 所属组织名称
 * @property sn String 设备SN
 */
@JsonClass(generateAdapter = true)
data class DeviceBindInfo(
    @Json(name = "device_name") val deviceName: String,
    @Json(name = "has_permission") val hasPermission: Boolean,
    @Json(name = "org_id") val orgId: String,
    @Json(name = "org_name") val orgName: String,
    val sn: String
)
