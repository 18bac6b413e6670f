/*
 * Print task detail; Moshi uses the isPdf default of true when that key is missing.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterTaskDetail(
    // 任务状态
    val taskStatus: String?,
    val isPdf: Boolean = true,
    // 文件列表
    val fileList: MutableList<PrinterPrintFile>,
    // 排名
    val ranking: Int,
    val taskCode: String?
)
