/*
 * Holds a task count and an optional first task's details.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterTaskInfo(val totalNum: Int, val firstTaskInfo: PrinterTaskDetail?)
