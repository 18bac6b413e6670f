package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * 打印机提示类
 *
 * @property display Boolean  显示提示框
 * @param display Boolean
 */
@JsonClass(generateAdapter = true)
data class PrinterTips(val display: Boolean)
