package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**工作空间下绑定的设备列表*/

@Parcelize
@JsonClass(generateAdapter = true)
data class GroupBoundDevice(
    /**应用标识*/
    @Json(name = "app_id")
    val appId: String?,

    /**连接类型*/
    @Json(name = "connect_type")
    val connectType: String,

    /**设备类型*/
    @Json(name = "device_type")
    val deviceType: String?,

    /**设备序列号*/
    @Json(name = "device_sn")
    val sn: String,

    /**小组id(工作空间)*/
    @Json(name = "group_id")
    val groupId: String,

    /**设备型号*/
    val model: String,

    /**设备名字*/
    val name: String,

    /**设备状态*/
    @Json(name = "online_flag")
    val isOnline: Boolean,

    /**设备图标*/
    @Json(name = "product_icon")
    val icon: String,

    val status: Int,

    var isSelected: Boolean = false

) : Parcelable
