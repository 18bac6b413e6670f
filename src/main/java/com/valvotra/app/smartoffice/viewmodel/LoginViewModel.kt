/*
 * Turns repository calls for password, SMS-code, phone, account and QR login, binding, token
 * refresh, user-ID checks, WeChat profile lookup and maintenance notices into LiveData that the UI
 * observes. Each public method starts one request through a BaseViewModel helper
 * (launchToLiveData, launchRequest or launch), and results land in private mutable holders that
 * are exposed read-only. Most login paths write into the same user holder, so observers see
 * whichever response arrived last. The explicit error handlers here report failures by posting
 * ErrorResult to uiState.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.LoginRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.User
import com.valvotra.app.smartoffice.data.bean.UserInfo
import com.valvotra.app.smartoffice.data.bean.WechatUser
import state.ErrorResult
import config.ApiConfig

/**
 * 登录与绑定ViewModel，负责管理登录、验证码、绑定、用户ID校验与维护信息等数据流。
 *
 * @property mLoginRepository 登录仓库
 */
class LoginViewModel(private val mLoginRepository: LoginRepository) : BaseViewModel() {

    /**
     * Shared by loginByPassword, loginByVerifyCode, bindAccount, refreshToken, loginByPhone,
     * loginByAccount and loginByQrCode, so a later response from any of them replaces an earlier
     * user.
     */
    private val userLiveData = MutableLiveData<User>()
    val user: LiveData<User> get() = userLiveData

    /**
     * Only ever set to true in this class and never reset, so every successful send posts true
     * again.
     */
    private val smsSentFlag = BooleanLiveData()
    val smsSentState: LiveData<Boolean> = smsSentFlag

    /**
     * Set only by loginByPhone, and only for its one diverted error code.
     */
    private val needBindFlag = BooleanLiveData()
    val needBindState: LiveData<Boolean> = needBindFlag

    /**
     * The pair holds the WeChat profile first and the app user info second, and is posted only
     * when both parts carry data.
     */
    private val wechatUserInfoLiveData = MutableLiveData<Pair<WechatUser, UserInfo>>()
    val wechatUserInfo: LiveData<Pair<WechatUser, UserInfo>> get() = wechatUserInfoLiveData

    private val thirdPartyBindFlag = BooleanLiveData()
    val thirdPartyBindState: LiveData<Boolean> = thirdPartyBindFlag

    /**
     * Fed by verifyUserId alone, and the only request here that passes allMustSuccess = false.
     */
    private val verifyResultLiveData = MutableLiveData<Boolean>()
    val verifyResult: LiveData<Boolean> get() = verifyResultLiveData

    /**
     * Nullable on purpose: null is what a failed fetch posts.
     */
    private val maintenanceLiveData = MutableLiveData<DeliMaintenance?>()
    val maintenance: LiveData<DeliMaintenance?> get() = maintenanceLiveData

    /**
     * 账号密码登录
     * @param params 请求参数Map
     */
    fun loginByPassword(params: Map<String, String>) {
        launchToLiveData(
            block = { mLoginRepository.loginByPassword(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

    /**
     * 短信验证码登录
     * @param params 请求参数Map
     */
    fun loginByVerifyCode(params: Map<String, String>) {
        launchToLiveData(
            block = { mLoginRepository.loginByVerifyCode(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

    /**
     * 发送短信验证码，仅关注发送成功，不更新用户信息
     * @param phone 目标手机号
     * @param smsType 短信类型
     */
    fun sendSmsCode(phone: String, smsType: Int) {
        // The response payload is ignored, and only a successful call raises smsSentState.
        launchRequest(
            block = {
                mLoginRepository.sendSmsCode(phone, smsType)
            },
            showLoading = true,
            onSuccess = {
                smsSentFlag.postValue(true)
            }
        )
    }

    /**
     * 绑定账号，绑定结果同步更新为当前用户
     * @param params 绑定所需参数Map
     */
    fun bindAccount(params: Map<String, Any?>) {
        launchToLiveData(
            block = { mLoginRepository.bindAccount(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

    /**
     * 校验验证码，成功后标记第三方绑定状态
     * @param params 校验参数Map
     */
    fun verifyCode(params: Map<String, Any?>) {
        // Success raises thirdPartyBindState, not verifyResult.
        launchRequest(
            block = {
                mLoginRepository.verifyCode(params)
            },
            showLoading = true,
            onSuccess = {
                thirdPartyBindFlag.postValue(true)
            }
        )
    }

    /**
     * 刷新令牌
     * @param params 令牌刷新参数Map
     */
    fun refreshToken(params: Map<String, String>) {
        launchToLiveData(
            block = { mLoginRepository.refreshToken(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

    /**
     * 手机号登录，遇到特定错误码时触发绑定流程
     * @param params 登录参数Map
     */
    fun loginByPhone(params: Map<String, String>) {
        // Uses launchRequest instead of launchToLiveData so that this call's error codes can be
        // inspected before they reach uiState.
        launchRequest(
            block = { mLoginRepository.loginByPhone(params) },
            showLoading = true,
            allMustSuccess = true,
            onSuccess = {
                it?.let { user ->
                    userLiveData.postValue(user)
                }
            },
            onError = { error ->
                if (error.errCode == 9101201) {
                    needBindFlag.postValue(true)
                } else {
                    uiState.postValue(ErrorResult(error))
                }
            }
        )
    }

    /**
     * 账号登录
     * @param params 登录参数Map
     */
    fun loginByAccount(params: Map<String, Any?>) {
        launchToLiveData(
            block = { mLoginRepository.loginByAccount(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

    /**
     * 请求维护信息，URL 后追加当前时间戳
     */
    fun fetchMaintenance() {
        launch({
            // The millisecond timestamp makes each call's URL different, so a cached copy of an
            // earlier response is not reused.
            val url = "${ApiConfig.maintenanceUrl()}?${System.currentTimeMillis()}"
            mLoginRepository.getMaintenance(url)
        }, {
            maintenanceLiveData.postValue(it)
        }, {
            // Any failure clears the notice to null instead of posting an error to uiState.
            maintenanceLiveData.postValue(null)
        })
    }

    /**
     * 校验用户ID是否合法
     * @param id 待校验的用户ID
     */
    fun verifyUserId(id: String) {
        launchToLiveData(
            block = { mLoginRepository.checkUserId(id) },
            responseLiveData = verifyResultLiveData,
            allMustSuccess = false
        )
    }

    /**
     * 获取微信用户信息，两个响应均需成功才写入
     * @param userId 用户ID
     * @param params 参数Map
     */
    fun fetchWechatUserInfo(userId: String, params: Map<String, String>) {
        launch({
            mLoginRepository.getWechatUserInfo(userId, params)
        }, { result ->
            if (!result.first.isSuccess()) {
                uiState.postValue(ErrorResult(AppException(result.first.code, result.first.msg)))
            } else if (!result.second.isSuccess()) {
                uiState.postValue(ErrorResult(AppException(result.second.code, result.second.msg)))
            } else {
                // When both parts succeed but either data field is null, nothing is posted and no
                // error is raised.
                if (result.first.data != null && result.second.data != null) {
                    wechatUserInfoLiveData.postValue(Pair(result.first.data!!, result.second.data!!))
                }
            }
        }, {
            // A thrown exception, as opposed to a response that returned unsuccessful, is
            // converted by ExceptionHandle before it is posted.
            val error = ExceptionHandle.handleException(it)
            uiState.postValue(ErrorResult(error))
        })
    }

    /**
     * 二维码登录，成功后写入用户信息
     * @param params 二维码登录参数Map
     */
    fun loginByQrCode(params: Map<String, Any?>) {
        launchToLiveData(
            block = { mLoginRepository.loginByQrCode(params) },
            responseLiveData = userLiveData,
            allMustSuccess = true
        )
    }

}
