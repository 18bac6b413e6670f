package com.valvotra.app.mvvm_core.base.network

import android.net.ParseException
import org.json.JSONException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps any failure of a request to an [AppException] the screens can show.
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException = when (e) {
        null -> AppException(Error.UNKNOWN, null)
        is AppException -> e
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
        is UnknownHostException, is ConnectException -> AppException(Error.NETWORK_ERROR, e)
        is InterruptedIOException -> AppException(Error.TIMEOUT_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is JSONException, is ParseException, is java.text.ParseException -> AppException(Error.PARSE_ERROR, e)
        else -> httpError(e) ?: parseError(e) ?: AppException(Error.UNKNOWN, e)
    }

    /**
     * Retrofit's HttpException carries the HTTP status; a 401 ends the session like the body code.
     * Read by name so this module needs no Retrofit at compile time.
     */
    private fun httpError(e: Throwable): AppException? {
        if (e.javaClass.name != "retrofit2.HttpException") return null
        val status = runCatching { e.javaClass.getMethod("code").invoke(e) as Int }.getOrNull() ?: return null
        return if (status == Error.AUTHORIZED_ERROR.key) AppException(Error.AUTHORIZED_ERROR, e)
        else AppException(Error.NETWORK_ERROR, e)
    }

    /** JSON converter failures (Moshi, Gson) on a malformed body. */
    private fun parseError(e: Throwable): AppException? {
        val name = e.javaClass.name
        val isParse = name.startsWith("com.squareup.moshi.Json") || name.startsWith("com.google.gson.Json")
        return if (isParse) AppException(Error.PARSE_ERROR, e) else null
    }
}
