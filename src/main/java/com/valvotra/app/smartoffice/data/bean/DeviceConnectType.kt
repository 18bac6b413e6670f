/*
 * Enumerates device access modes, each pairing a numeric-string code with a description.
 */
package com.valvotra.app.smartoffice.data.bean

enum class DeviceConnectType(val code: String, val desc: String) {
    NETWORK("0", "网关接入"),
    APP("1", "APP接入"),
    NONE("2", "不接入")
}
