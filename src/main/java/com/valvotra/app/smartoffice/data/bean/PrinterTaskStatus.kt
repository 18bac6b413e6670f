package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * 打印机任务状态
 *
 * @param status String
 * @param tipsCode String
 */
@JsonClass(generateAdapter = true)
data class PrinterTaskStatus(val status: String?, val tipsCode: String?)
