/*
 * Bridges a web page's script SDK to the network. Repository lookups run through the base class's
 * launchRequest, launch and launchToLiveData helpers, and their outcomes are posted into private
 * LiveData that callers read through getter methods. httpRequest and fileUpload build their own
 * OkHttp clients and run blocking calls on the IO dispatcher. Each turns a response or a thrown
 * exception into a result object tagged with the caller's task id. fileUpload records its calls in
 * the shared calls list so that cancelAllCalls can abort them; both methods lock that list.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.JsFileUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequestResult
import com.valvotra.app.smartoffice.data.bean.JsLocalPrintRequest
import com.valvotra.app.smartoffice.data.bean.JsSDkUserMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSdkMember
import com.valvotra.app.smartoffice.data.bean.JsSdkOrgDetail
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.PrinterDeviceInfo
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.ApiConfig
import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.LoggingInterceptor
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.WebRepository
import upload.ProgressRequestBody
import w6.UploadCallback as UploadProgressListener

/**
 * Each kind of result has its own LiveData. Most pair a success flag with a nullable payload, so
 * an observer can tell a failure from an empty answer.
 */
class WebviewViewModel(private val mRepository: WebRepository) : BaseViewModel() {
    /**
     * All httpRequest tasks share this one LiveData and it holds only the latest value, so
     * observers match results by taskId.
     */
    private val httpResult = MutableLiveData<JsHttpRequestResult>()
    private val booleanResult = BooleanLiveData()
    private val userMemberInfo =
        MutableLiveData<Pair<Boolean, JsSDkUserMemberInfo?>>()
    private val orgDetail =
        MutableLiveData<Pair<Boolean, JsSdkOrgDetail?>>()
    private val homePages = MutableLiveData<List<HomePageInfo>>()
    private val members = MutableLiveData<Pair<Boolean, List<JsSdkMember>?>>()
    private val uploadFileInfo =
        MutableLiveData<Pair<Boolean, UploadFileInfo?>>()
    /**
     * The values are the success flag, the task id, and the uploaded payload on success or
     * whatever the error callback received on failure.
     */
    private val uploadResult = MutableLiveData<Triple<Boolean, String, Any?>>()
    private val uploadFileResult = MutableLiveData<JsUploadFileResult>()
    /**
     * Both outcomes carry the original print request, so the observer knows which job the device
     * info belongs to.
     */
    private val printResult =
        MutableLiveData<Triple<Boolean, PrinterDeviceInfo?, JsLocalPrintRequest>>()
    /**
     * Only fileUpload adds entries, and only cancelAllCalls removes them, by clearing the whole
     * list. Finished calls therefore stay listed until the next cancel.
     */
    private val calls = ArrayList<Call?>()

    fun fetchMembers(params: Map<String, Any?>) {
        // On error the members LiveData receives (false, null); on success it receives (true,
        // list).
        launchRequest(
            { mRepository.getMembers(params) },
            false,
            true,
            error = { members.postValue(Pair(false, null)) },
            success = {
                members.postValue(Pair(true, it))
            }
        )
    }

    fun fetchUploadFileInfo(): LiveData<Pair<Boolean, UploadFileInfo?>> {
        return uploadFileInfo
    }

    fun fetchUploadFileResult(): LiveData<JsUploadFileResult> {
        return uploadFileResult
    }

    fun fetchOrgDetail(orgId: String) {
        launchRequest(
            { mRepository.getOrgDetail(orgId) },
            false,
            true,
            error = { orgDetail.postValue(Pair(false, null)) },
            success = { orgDetail.postValue(Pair(true, it)) }
        )
    }

    fun getOrgDetailLiveData(): LiveData<Pair<Boolean, JsSdkOrgDetail?>> {
        return orgDetail
    }

    fun getMembersLiveData(): LiveData<Pair<Boolean, List<JsSdkMember>?>> {
        return members
    }

    fun getPrintLiveData(): LiveData<Triple<Boolean, PrinterDeviceInfo?, JsLocalPrintRequest>> {
        return printResult
    }

    fun getUploadResult(): LiveData<Triple<Boolean, String, Any?>> {
        return uploadResult
    }

    fun fetchUserMemberInfo(userId: String, orgId: String) {
        launchRequest(
            { mRepository.getUserMemberInfo(userId, orgId) },
            false,
            true,
            error = { userMemberInfo.postValue(Pair(false, null)) },
            success = { userMemberInfo.postValue(Pair(true, it)) }
        )
    }

    fun getUserMemberInfoLiveData(): LiveData<Pair<Boolean, JsSDkUserMemberInfo?>> {
        return userMemberInfo
    }

    fun fetchHomePages(orgId: String) {
        // The result goes straight into homePages. Unlike the other fetches, there is no failure
        // flag, so an error leaves the last list in place.
        launchToLiveData({ mRepository.getHomePages(orgId) }, homePages, false)
    }

    fun getHomePagesLiveData(): LiveData<List<HomePageInfo>> {
        return homePages
    }


    fun httpRequest(
        taskId: String,
        url: String,
        method: String,
        header: Map<String, String>,
        params: Map<String, Any>, timeOut: Int
    ) {
        // viewModelScope runs on the main thread, so onSuccess and onFailure may assign
        // httpResult.value directly once withContext has returned.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // A new client is built for each call. The connect timeout is fixed at 20 s,
                    // and timeOut sets the read and write limits in seconds; in OkHttp, 0 means no
                    // limit.
                    val client = OkHttpClient.Builder()
                        .addInterceptor(LoggingInterceptor.create())
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                        .build()

                    // addHeader appends rather than replaces, so a Content-Type given in header is
                    // sent alongside this JSON default.
                    val requestBuilder = Request.Builder()
                        .addHeader("Content-Type", "application/json")
                    if (header.isNotEmpty()) {
                        for ((key, value) in header) {
                            requestBuilder.addHeader(key, value)
                        }
                    }

                    // Only an exact match counts. For example, "application/x-www-form-urlencoded;
                    // charset=utf-8" falls through to the JSON body path.
                    val isFormEncoded = !header["Content-Type"].isNullOrEmpty() &&
                            header["Content-Type"] == "application/x-www-form-urlencoded"

                    // GET/DELETE 请求拼接参数
                    fun buildUrlWithParams(): String {
                        if (params.isNotEmpty()) {
                            val urlBuilder = StringBuffer(url)
                            urlBuilder.append(if (url.contains("?")) "&" else "?")
                            for (entry in params.keys) {
                                urlBuilder.append(URLEncoder.encode(entry, "UTF-8"))
                                    .append("=")
                                    .append(URLEncoder.encode(params[entry].toString(), "UTF-8"))
                                    .append("&")
                            }
                            return urlBuilder.substring(0, urlBuilder.length - 1)
                        }
                        return url
                    }
                    // The method is compared case-insensitively. Anything other than get, post or
                    // put, such as "patch", is sent as a DELETE with query parameters.
                    val request = when (method.lowercase(Locale.ROOT)) {
                        "get" -> {
                              requestBuilder.url(buildUrlWithParams()).get().build()
                        }
                        "post" -> {
                            if (isFormEncoded) {
                                // 表单格式参数
                                val formBody = FormBody.Builder()
                                for ((key, value) in params) {
                                    formBody.add(key, value.toString())
                                }
                                requestBuilder
                                    .url(url)
                                    .post(formBody.build())
                                    .build()
                            } else {
                                // Gson serializes the whole params map as the JSON body. In the
                                // form branches, each value is instead sent as its toString().
                                val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                requestBuilder
                                    .url(url)
                                    .post(body)
                                    .build()
                            }
                        }
                        "put" -> {
                            if (isFormEncoded) {
                                // 表单格式参数
                                val formBody = FormBody.Builder()
                                for ((key, value) in params) {
                                    formBody.add(key, value.toString())
                                }
                                requestBuilder
                                    .url(url)
                                    .put(formBody.build())
                                    .build()
                            } else {
                                val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                requestBuilder
                                    .url(url)
                                    .put(body)
                                    .build()
                            }
                        }
                        else -> { //  "delete"
                            requestBuilder.url(buildUrlWithParams()).delete().build()
                        }
                    }

                    // This call blocks the IO thread. It is not added to calls, so cancelAllCalls
                    // cannot stop it.
                    val response = client.newCall(request).execute()
                    val code = response.code
                    // Success means a 2xx status. A blank body gives null data, and a body that is
                    // JSON but not an object makes asJsonObject throw, which ends in onFailure.
                    if (response.isSuccessful) {
                        val jsonStr = response.body?.string()
                        var responseResult: JsonObject? = null
                        if (!jsonStr.isNullOrBlank()) {
                            responseResult = JsonParser().parse(jsonStr).asJsonObject
                        }
                        val responseHeaders = HashMap<String, String>()
                        // When a header name repeats, the map keeps only its last value.
                        for (pair in response.headers) {
                            responseHeaders[pair.first] = pair.second
                        }
                        JsHttpRequestResult(
                            code,
                            responseResult,
                            responseHeaders,
                            taskId
                        )
                    } else {
                        // For non-2xx answers the body is never read. The caller gets the status
                        // code with no data and no headers.
                        response.close()
                        JsHttpRequestResult(code, null, null, taskId)
                    }
                }
            }.onSuccess { result ->
                httpResult.value = result
            }.onFailure { throwable ->
                val exceptionResult = ExceptionHandle.handleException(throwable)
                // ExceptionHandle's errCode stands in for the HTTP status, so the page still
                // receives a result for its taskId.
                val jsHttpRequestResult = JsHttpRequestResult(
                    exceptionResult.errCode,
                    null,
                    null,
                    taskId
                )
                httpResult.value = jsHttpRequestResult
            }
        }
    }

    fun getHttpResult(): LiveData<JsHttpRequestResult> {
        return httpResult
    }

    /**
     * Uploads to the fixed "v2.0/file/upload" path under the configured base URL. A successful but
     * null answer posts nothing, so observers hear nothing in that case.
     */
    fun uploadFile(taskId: String, params: Map<String, RequestBody>, file: MultipartBody.Part) {
        launchRequest(
            {
                mRepository.uploadFile(
                    ApiConfig.getBaseUrl() + "v2.0/file/upload",
                    params,
                    file
                )
            },
            true,
            true,
            error = { uploadResult.postValue(Triple(false, taskId, it)) },
            success = {
                if (it != null) {
                    uploadResult.postValue(Triple(true, taskId, it))
                }
            }
        )
    }

    /**
     * This is the same upload as uploadFile, but the result goes to uploadFileInfo as (flag, info)
     * without a task id.
     */
    fun uploadFileWithoutTask(params: Map<String, RequestBody>, file: MultipartBody.Part) {
        launchRequest(
            {
                mRepository.uploadFile(
                    ApiConfig.getBaseUrl() + "v2.0/file/upload",
                    params,
                    file
                )
            },
            true,
            true,
            error = { uploadFileInfo.postValue(Pair(false, null)) },
            success = {
                if (it != null) {
                    uploadFileInfo.postValue(Pair(true, it))
                }
            }
        )
    }

    fun cancelAllCalls() {
        // The lock matches the one fileUpload takes when adding. Cancelling an in-flight upload
        // makes its execute throw, which posts a result carrying an errCode through onFailure.
        synchronized(calls) {
            if (calls.isNotEmpty()) {
                for (call in calls) {
                    call?.cancel()
                }
                calls.clear()
            }
        }
    }

    fun submitParams(params: Map<String, String>) {
        launchRequest({
            // No error callback is given, so a failed submit leaves booleanResult untouched and
            // only success posts true.
            mRepository.submitParams(params)
        }, true, success = {
            booleanResult.postValue(true)
        }
        )
    }

    fun getBooleanLiveData(): LiveData<Boolean> {
        return booleanResult
    }

    fun fileUpload(
        url: String, header: Map<String, String>, formData: Map<String, Any>,
        path: String, fileUploadRequest: JsFileUploadRequest, listener: UploadProgressListener?
    ) {
        // This follows httpRequest's pattern, but with fixed 60 s read and write limits and a
        // multipart POST built from the file at path.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build()
                    // As in httpRequest, caller headers are appended after the JSON Content-Type
                    // default.
                    val requestBuilder = Request.Builder()
                        .addHeader("Content-Type", "application/json")

                    if (header.isNotEmpty()) {
                        for ((key, value) in header) {
                            requestBuilder.addHeader(key, value)
                        }
                    }
                    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    // With a listener, the file is wrapped in ProgressRequestBody along with the
                    // listener and path; otherwise it is sent as a plain file body. The part is
                    // named "file" and uses the last path segment as its filename, e.g.
                    // "/a/b/c.jpg" becomes "c.jpg".
                    if (listener != null) {  // 待上传的文件
                        builder.addFormDataPart(
                            "file", File(path).name,
                            ProgressRequestBody(File(path), listener, path)
                        )
                    } else {
                        builder.addFormDataPart(
                            "file", File(path).name,
                            File(path).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }
                    // Extra form fields follow the file part, each sent as its toString() text.
                    for ((key, value) in formData) {
                        builder.addFormDataPart(key, value.toString())
                    }

                    val call = okHttpClient.newCall(
                        requestBuilder
                            .url(url)
                            .post(builder.build())
                            .build()
                    )
                    // The call is registered before execute so cancelAllCalls can abort it
                    // mid-transfer.
                    synchronized(calls) { calls.add(call) }
                    val response = call.execute()
                    val code = response.code
                    val responseHeaders = HashMap<String, String>()
                    for (pair in response.headers) {
                        responseHeaders[pair.first] = pair.second
                    }
                    // Unlike httpRequest, headers and body are read and parsed for every status
                    // code, not only for 2xx.
                    val jsonStr = response.body?.string()
                    var responseResult: JsonObject? = null
                    if (!jsonStr.isNullOrBlank()) {
                        responseResult = JsonParser().parse(jsonStr).asJsonObject
                    }

                    // The task id comes from fileUploadRequest, not from the url or path
                    // arguments.
                    JsUploadFileResult(
                        task_id = fileUploadRequest.taskId,
                        header = responseHeaders,
                        path = path,
                        status_code = code,
                        data = responseResult
                    )
                }
            }.onSuccess { result ->
                uploadFileResult.value = result
            }.onFailure { throwable ->
                uploadFileResult.postValue(
                    JsUploadFileResult(
                        task_id = fileUploadRequest.taskId,
                        header = null,
                        path = path,
                        status_code = ExceptionHandle.handleException(throwable).errCode,
                        data = null
                    )
                )
            }
        }
    }

    fun printLocal(ip: String, request: JsLocalPrintRequest) {
        launch(block = {
            mRepository.getPrinterDeviceInfo("$ip/device/info")
        }, error = { printResult.postValue(Triple(false, null, request)) }, success = {
            printResult.postValue(Triple(true, it, request))
        })
    }
}
