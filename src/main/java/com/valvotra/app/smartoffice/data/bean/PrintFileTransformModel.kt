package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * 获取已转化好的文档模型
 */
@JsonClass(generateAdapter = true)
data class PrintFileTransformModel(
  val file: PrintFileTransform?
)
