package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.WebLoginRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

/**
 * Of these methods, only the three login calls ever post to loginSuccess, and they only post true,
 * so observers never receive false from this class.
 */
class WebLoginViewModel(
    private val mRepository: WebLoginRepository
) : BaseViewModel() {

    // 登录成功状态
    private val loginSuccess = MutableLiveData<Boolean>()

    /**
     * 登录 Web AppSession
     */
    fun loginWithSession(appId: String, sessionId: String) {
        // Login calls pass isShowLoading = true, unlike the others. postValue lets onSuccess run off the
        // main thread, but two posts close together may reach observers as one.
        launchRequest(
            block = { mRepository.loginWithSession(appId, sessionId) },
            isShowLoading = true,
            success = { /* 登录成功 */ loginSuccess.postValue(true) }
        )
    }

    /**
     * 绑定 Web AppSession
     */
    fun bindAppSession(appId: String, sessionId: String) {
        // The result is dropped here and in the other non-login calls, so callers get no LiveData
        // signal from them.
        launchRequest(
            block = { mRepository.bindAppSession(appId, sessionId) },
            isShowLoading = false,
            success = { }
        )
    }

    /**
     * 获取登录成功状态 LiveData
     */
    fun getLoginSuccess(): LiveData<Boolean> = loginSuccess

    /**
     * 解绑 Web AppSession
     */
    fun unbindAppSession(appId: String, sessionId: String) {
        launchRequest(
            block = { mRepository.unbindAppSession(appId, sessionId) },
            isShowLoading = false,
            success = { }
        )
    }

    /**
     * 解绑 Web SN
     */
    fun unbindSn(sn: String) {
        launchRequest(
            block = { mRepository.unbindSn(sn) },
            isShowLoading = false,
            success = { }
        )
    }

    /**
     * 更新 Web Session 信息
     */
    fun updateSession(sid: String, params: Map<String, Any>) {
        launchRequest(
            block = { mRepository.updateSession(sid, params) },
            isShowLoading = false,
            success = { },
        )
    }

    /**
     * 检查 SN 状态
     */
    fun checkSn(sn: String) {
        launchRequest(
            block = { mRepository.checkSn(sn) },
            isShowLoading = false,
            success = { }
        )
    }

    /**
     * 使用SN登录
     */
    fun loginWithSn(sn: String) {
        launchRequest(
            block = { mRepository.loginWithSn(sn) },
            isShowLoading = true,
            success = { /* 登录成功 */ loginSuccess.postValue(true) }
        )
    }

    /**
     * 使用 Client ID 登录
     */
    fun loginWithClient(clientId: String, sid: String) {
        launchRequest(
            block = { mRepository.loginWithClient(clientId, sid) },
            isShowLoading = true,
            success = { /* 登录成功 */ loginSuccess.postValue(true) }
        )
    }
}
