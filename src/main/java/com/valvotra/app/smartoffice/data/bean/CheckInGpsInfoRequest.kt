package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * 打卡GPS信息请求
 */
@JsonClass(generateAdapter = true)
data class CheckInGpsInfoRequest(
  val lat: String,  //纬度
  val lgt: String,  //经度
  val location: String,  //位置信息
  val name: String,  //位置名称
  val sig: String,  //签名
  val time: String  //gps信号采集的时间
)
