package com.valvotra.app.mvvm_core.base.network

/**
 * A failed request as the screens see it: [errCode] is the server's response code or an [Error]
 * key, [errorMsg] the text to show, [errorLog] the technical detail for logs.
 */
class AppException : Exception {

    var errCode: Int
    var errorMsg: String
    var errorLog: String?

    constructor(errCode: Int, error: String?, errorLog: String? = null) : super(error) {
        this.errCode = errCode
        this.errorMsg = if (error.isNullOrBlank()) Error.UNKNOWN.value else error
        this.errorLog = errorLog ?: this.errorMsg
    }

    constructor(error: Error, e: Throwable?) : super(e) {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }
}
