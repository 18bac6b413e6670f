/*
 * Lists the scan-login targets, each paired with a lowercase string code.
 */
package com.valvotra.app.smartoffice.data.bean

enum class ScanLoginEnum(val code: String) {
    WEB("web"),
    DEVICE("device"),
    APP("app"),
}
