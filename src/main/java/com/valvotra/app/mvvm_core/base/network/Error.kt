package com.valvotra.app.mvvm_core.base.network

/**
 * Error kinds a request can end in. [key] is the code carried by [AppException.errCode], [value]
 * the message shown to the user.
 *
 * AUTHORIZED_ERROR is the code the cloud answers in the response body (1006, as the Java
 * BaseSubscriber reads it) when the session token is missing or has ended, and an HTTP 401 is
 * mapped to it; screens open the re-login dialog for it.
 */
enum class Error(val key: Int, val value: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    SSL_ERROR(1004, "证书出错，请稍后再试"),
    TIMEOUT_ERROR(1005, "网络连接超时，请稍后重试"),
    AUTHORIZED_ERROR(1006, "登录已失效，请重新登录");
}
