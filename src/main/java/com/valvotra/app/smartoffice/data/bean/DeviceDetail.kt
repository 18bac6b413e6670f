package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 组件详情数据实体
 * @property product ProductDetailInfo 产品相关详情数据
 * @property sn String 组件设备的sn码
 * @property bindInfo DeviceBindInfo? 绑定信息
 * @property isOnline Boolean 是否在线
 */
@JsonClass(generateAdapter = true)
data class DeviceDetail(
    @Json(name = "product_detail") val product: ProductDetailInfo,
    @Json(name = "device_sn") val sn: String,
    @Json(name = "org_bind_info") val bindInfo: DeviceBindInfo?,
    @Json(name = "online_flag") var isOnline: Boolean
)
