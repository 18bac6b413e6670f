/*
 * Holds the parameters of a local print job that travels as JSON, mapping each property to the
 * snake_case key given in its @Json name. Only paths and ip have no default. Every other setting
 * can be left out and falls back to the value shown.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsLocalPrintRequest(
    @Json(name = "file_paths")
    val paths:              List<String>,           // 文件路径
    @Json(name = "ip_address")
    val ip:                 String,
    @Json(name = "protocol_type")
    val protocolType:       Int =       0,          // 打印协议类型
    @Json(name = "print_direction")
    val printDirection:     Int =       2,          // 打印方向
    @Json(name = "print_start_page")
    val startPage:          Int =       1,          // 打印页数区间开始页码
    @Json(name = "print_end_page")
    val endPage:            Int =       1,          // 打印页数区间结束页码
    @Json(name = "paper_type")
    val paperType:          String =    "plain",    // 打印纸张类型
    @Json(name = "paper_size")
    val paperSize:          String =    "A4",       // 打印纸张大小
    @Json(name = "print_color")
    val printColor:         String =    "black",    // 打印颜色
    @Json(name = "print_whole")
    val printWhole:         Boolean =   true,
    @Json(name = "duplex_mode")
    val duplexMode:         Int =       0,          // 双面类型
    @Json(name = "print_dpi")
    val dpi:                Int =       600,        // 打印dpi
    @Json(name = "print_quality")
    val printQuality:       String =    "normal",   // 打印质量
    @Json(name = "is_borderless")
    val isBorderless:       Boolean =   false,      // 是否无边距打印
    val copies:             Int =       1,          // 打印份数
    @Json(name = "print_page_order")
    val order:              String =    "asc"       // 打印页码顺序

) : BaseJsRequest()
