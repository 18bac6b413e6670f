/*
 * Holds one check-in type entry: its id, type, title and string-to-string config map.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgyCheckType(
    val id: String,// 配置ID
    val type: String,  // 打卡类型
    val title: String,  // 打卡名称
    val config: Map<String, String>, // 每种打卡类型的配置信息
)
