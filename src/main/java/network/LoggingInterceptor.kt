package network

import okhttp3.logging.HttpLoggingInterceptor

/** The app's OkHttp logging interceptor: request and response lines with their headers. */
object LoggingInterceptor {
    @JvmStatic
    fun create(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
}
