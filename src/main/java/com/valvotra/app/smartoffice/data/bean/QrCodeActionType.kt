package com.valvotra.app.smartoffice.data.bean

/**
 * What a scanned QR code asks for, as the code_type that the scan service answers.
 */
enum class QrCodeActionType(val action: String) {
    ORG_INVITATION("org_invitation"),
    DEVICE("device"),
    TEXT("text"),
    WEB_LOGIN("web_login"),
    APP_LOGIN("app_login"),
}
