package repository

import app.interceptor.CacheInterceptor
import app.interceptor.RequestInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valvotra.app.http.IPv4FirstDns
import com.valvotra.app.http.RetrofitManager
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The app.api Retrofit services as the Kotlin program's repositories use them: on the base URL of
 * config.ApiConfig (through RetrofitManager.getBaseUrl), through the app's RequestInterceptor
 * (session headers, service id) and CacheInterceptor, reading the JSON into the data.bean classes
 * with Moshi, whose @Json names those classes carry. Uploads take the multipart client, as
 * RetrofitManager's long-timeout services do.
 */
object Api {

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val services = ConcurrentHashMap<String, Any>()

    private fun client(multipart: Boolean): OkHttpClient {
        val timeout = if (multipart) 60L else 10L
        return OkHttpClient.Builder()
            .dns(IPv4FirstDns())
            .addInterceptor(RequestInterceptor(multipart))
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            .addInterceptor(CacheInterceptor())
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }

    /** Plain client for files outside the API (maintenance notices, a printer on the LAN). */
    private val plain: OkHttpClient by lazy {
        OkHttpClient.Builder().dns(IPv4FirstDns())
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <S : Any> service(type: Class<S>, multipart: Boolean = false): S {
        val baseUrl = RetrofitManager.getBaseUrl()
        return services.getOrPut("$baseUrl|${type.name}|$multipart") {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(multipart))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(type)
        } as S
    }

    inline fun <reified S : Any> of(multipart: Boolean = false): S = service(S::class.java, multipart)

    /**
     * For the partner services (door, check-in, printer cloud) whose calls carry their own
     * headers (token, client_type, uuid, v1_member_id): RequestInterceptor would replace them.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : Any> partnerService(type: Class<S>): S {
        val baseUrl = RetrofitManager.getBaseUrl()
        return services.getOrPut("$baseUrl|${type.name}|partner") {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient.Builder().dns(IPv4FirstDns())
                        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                        .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
                )
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(type)
        } as S
    }

    inline fun <reified S : Any> partner(): S = partnerService(S::class.java)

    /** GETs a JSON file at a full URL and reads it as [type]. */
    suspend fun <T> getJson(url: String, type: Type): T = suspendCancellableCoroutine { cont ->
        val call = plain.newCall(Request.Builder().url(url).get().build())
        cont.invokeOnCancellation { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} at $url")
                val value = moshi.adapter<T>(type).fromJson(response.body!!.source())
                    ?: throw com.squareup.moshi.JsonDataException("empty body at $url")
                cont.resume(value)
            }
        } catch (e: Throwable) {
            cont.resumeWithException(e)
        }
    }

    suspend inline fun <reified T> getJson(url: String): T = getJson(url, T::class.java)

    /** POSTs [body] as JSON to a full URL (a device on the local network) and reads the answer as [type]. */
    suspend fun <T> postJson(url: String, body: Map<String, Any?>, type: Type): T = suspendCancellableCoroutine { cont ->
        val json = moshi.adapter<Map<String, Any?>>(Map::class.java).toJson(body)
        val call = plain.newCall(
            Request.Builder().url(url)
                .post(json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())).build()
        )
        cont.invokeOnCancellation { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} at $url")
                val value = moshi.adapter<T>(type).fromJson(response.body!!.source())
                    ?: throw com.squareup.moshi.JsonDataException("empty body at $url")
                cont.resume(value)
            }
        } catch (e: Throwable) {
            cont.resumeWithException(e)
        }
    }
}

/** Waits for a Retrofit RxJava 2 [Single] without blocking the coroutine's thread. */
suspend fun <T : Any> Single<T>.await(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            cont.invokeOnCancellation { d.dispose() }
        }

        override fun onSuccess(t: T) {
            cont.resume(t)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}
