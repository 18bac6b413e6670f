package com.valvotra.app.mvvm_core.base.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.BaseResponse
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import uistate.ErrorBase
import uistate.ErrorResult
import uistate.LOADING
import uistate.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel: ViewModel() {
    /**
     * All requests of this ViewModel share this state, so concurrent calls overwrite each other's
     * status.
     */
    val uiState: MutableLiveData<ErrorBase> = MutableLiveData()
    /**
     * 通用请求方法
     *
     * @param block 网络请求方法 内部以协程开启
     * @param success 成功回调
     * @param error 失败回调
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) = viewModelScope.launch {
        // runCatching also catches a CancellationException, so clearing the ViewModel can still
        // call error. success and error run back on viewModelScope's dispatcher, not on IO.
        runCatching { withContext(Dispatchers.IO) { block() } }.onSuccess { success(it) }
            .onFailure { error(it) }
    }


    /**
     * 通用请求到 LiveData（仅在业务成功且 responseData 不为空时赋值），并在 viewModelScope 中执行。
     * - 成功：postValue(responseData)
     * - 业务失败或网络异常：统一转换为带错误码的 AppException 便于 UI 分发；不改变 LiveData 值
     * - 在协程异常场景，使用 ExceptionHandle 映射为 AppException
     *
     * @param block 网络请求方法（返回 BaseResponse<T>）
     * @param liveData 需要赋值的 LiveData（仅成功时 postValue）
     * @param isShowLoading 是否自动发送 loading 事件
     */
    fun <T> launchToLiveData(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = false
    ) = viewModelScope.launch {
        if (isShowLoading) {
            // postValue may merge with a quickly following post, so observers might never see
            // LOADING.
            uiState.postValue(LOADING)
        }
        runCatching { withContext(Dispatchers.IO) { block() } }
            .onSuccess {
                if (it.isSuccess) {
                    uiState.postValue(SuccessState)
                    // A successful response with null data still posts SuccessState but leaves
                    // liveData unchanged. The return exits only this lambda.
                    val postData = it.responseData ?: return@onSuccess
                    liveData.postValue(postData)
                } else {
                    val e = AppException(it.responseCode, it.responseMsg)
                    uiState.postValue(ErrorResult(e))
                }
            }
            .onFailure {
                Log.e("cxp", it.message.toString())
                val e = ExceptionHandle.handleException(it)
                uiState.postValue(ErrorResult(e))
            }
    }

    /**
     * The named form the smartoffice viewmodels call: posts the data of a successful response to
     * [responseLiveData]. With [allMustSuccess] false a failed response is tolerated (no error).
     */
    fun <T> launchToLiveData(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        responseLiveData: MutableLiveData<T>,
        allMustSuccess: Boolean,
        showLoading: Boolean = false
    ) = launchRequest(block, showLoading, !allMustSuccess, { data -> if (data != null) responseLiveData.postValue(data) })

    /**
     * The named form the smartoffice viewmodels call. A failure goes to [onError] when it is given
     * (or is tolerated when [allMustSuccess] is false), otherwise to uiState as an ErrorResult.
     */
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        showLoading: Boolean = false,
        onSuccess: (T) -> Unit,
        allMustSuccess: Boolean = true,
        onError: ((AppException) -> Unit)? = null
    ) = launchRequest(block, showLoading, onError != null || !allMustSuccess, onSuccess, onError ?: {})

    // 通用请求方法
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        isShowLoading: Boolean = false,
        isSpecialError: Boolean = false,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {}
    ) = viewModelScope.launch {
        if (isShowLoading) {
            uiState.postValue(LOADING)
        }
        runCatching { withContext(Dispatchers.IO) { block() } }
            .onSuccess {
                if (it.isSuccess) {
                    uiState.postValue(SuccessState)
                    // Unlike launchToLiveData, responseData is passed on without a null check.
                    success(it.responseData)
                } else {
                    val e = AppException(it.responseCode, it.responseMsg)
                    // With isSpecialError the failure goes to the caller's error callback, and
                    // uiState gets SuccessState, not ErrorResult. Without the flag, error is never
                    // called.
                    if (isSpecialError)   {
                        uiState.postValue(SuccessState)
                        error(e)
                    }else {
                        uiState.postValue(ErrorResult(e))
                    }
                }
            }
            .onFailure {
                val exception = ExceptionHandle.handleException(it)
                if (isSpecialError)   {
                    uiState.postValue(SuccessState)
                    error(exception)
                }else {
                    uiState.postValue(ErrorResult(exception))
                }
            }
    }

}
