/*
 * Enumerates gateway provisioning protocols, each pairing a string code with a readable
 * description.
 */
package com.valvotra.app.smartoffice.data.bean

/**
 * 网关配网协议
 */
enum class DeviceConnectProtocolType(val code: String, val desc: String) {
    BLE_DIRECT_CONNECT("ble_zm", "蓝牙直连卓目协议"),
    BLE_NETWORK("ble_smk", "蓝牙配网协议（思迈克）"),
    WIFI_NETWORK("deli_print", "打印机WIFI配网协议"),
    NONE("none", "无")
}
