/*
 * Holds one printer's full status (errors, ink boxes, network, work state and functions); Moshi
 * generates its JSON adapter from the annotation.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

/**
 * Only printerProductInfo and printerFunction are non-null types, so a JSON null for either fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class PrinterDetail(
    val errorCode: String?, //打印机的报错代码
    val errorHelpInfo: PrinterErrorHelpInfo?, //打印机的报错帮助信息
    val errorMsg: String?, //打印机的报错信息
    val printerProductInfo: PrinterProductInfo, //打印机生产信息
    val inkBoxConfig: PrinterInkBoxConfig?, //墨盒信息
    val inkboxDetails: List<PrinterInkBoxDetail>?, //墨盒的详细信息
    val networkMode: String?, //网络模式
    val onlineStatus: String?, //打印机的网络连接状态
    val printerIp: String?,  //打印机的内网Ip
    val printerType: String?, //打印机的网络类型
    val upgradeFlag: Boolean?, //打印机是否升级
    val workContent: String?, //打印机的工作内容
    val workStatus: String?, //打印机工作状态
    val wifiSignal: PrinterWifiSignal?, // wifi信号
    val printerFunction: PrinterFunction //打印机的功能标识
)
