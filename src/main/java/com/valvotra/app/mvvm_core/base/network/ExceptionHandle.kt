/*
 * Sorts any request failure into an AppException by its type. An AppException passes through
 * unchanged, HTTP errors become session or network errors, and timeouts, unreachable hosts,
 * certificate and JSON or parse failures each get their own Error kind. Anything else is UNKNOWN.
 */
package com.valvotra.app.mvvm_core.base.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps any failure of a request to an [AppException] the screens can show.
 */
object ExceptionHandle {

    /**
     * Branches are tried from the top. SocketTimeoutException is also an InterruptedIOException,
     * so its earlier branch takes it, and both give TIMEOUT_ERROR. An HTTP 500 lands in
     * NETWORK_ERROR.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        // A null failure still yields UNKNOWN, with no cause and a null errorLog.
        null -> AppException(Error.UNKNOWN, null)
        is AppException -> e
        // An HTTP 401 ends the session just like the AUTHORIZED_ERROR code in a response body.
        is HttpException ->
            if (e.code() == 401) AppException(Error.AUTHORIZED_ERROR, e)
            else AppException(Error.NETWORK_ERROR, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
        is UnknownHostException, is ConnectException -> AppException(Error.NETWORK_ERROR, e)
        is InterruptedIOException -> AppException(Error.TIMEOUT_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is JsonDataException, is JsonEncodingException, is JsonParseException, is JSONException,
        is ParseException, is java.text.ParseException -> AppException(Error.PARSE_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
