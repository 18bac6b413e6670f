/*
 * Loads a user's profile, group memberships and login records through one repository call and
 * exposes each as read-only LiveData, with progress and failure reported through the inherited
 * uiState. loadPrivacyData posts Loading, runs the call via launch, and then posts either an
 * ErrorResult or Success followed by each non-null payload. No data LiveData changes when any part
 * fails.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import c7.UserRepository

import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.LoginRecord
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo

import h6.ErrorResult
import h6.Loading
import h6.Success

class UserPrivacyViewModel(private val mRepository: UserRepository) : BaseViewModel() {

    /**
     * Mutable backing fields, written only in loadPrivacyData; the getters below expose them as
     * read-only LiveData.
     */
    private val userInfoLiveData = MutableLiveData<UserInfo>()

    private val userGroupsLiveData = MutableLiveData<List<UserGroupInfo>>()

    private val loginRecordsLiveData = MutableLiveData<List<LoginRecord>>()

    val loginRecords: LiveData<List<LoginRecord>>
        get() = loginRecordsLiveData

    val userInfo: LiveData<UserInfo>
        get() = userInfoLiveData

    val userGroups: LiveData<List<UserGroupInfo>>
        get() = userGroupsLiveData

    /**
     * 获取用户隐私信息
     */
    fun loadPrivacyData(userId: String) {
        // Posted before the request starts, so observers can show progress while the call is in
        // flight.
        uiState.postValue(Loading)
        // A thrown error is converted by ExceptionHandle into the ErrorResult; otherwise the
        // triple of three responses reaches success.
        launch(
            block = {
                mRepository.getUserPrivacy(userId)
            },
            error = {
                val exception = ExceptionHandle.handleException(it)
                uiState.postValue(ErrorResult(exception))
            },
            success = {
                val userInfoResponse: BaseApiResponse<UserInfo> = it.first
                val userGroupsResponse: BaseApiResponse<List<UserGroupInfo>> = it.second
                val loginRecordsResponse: BaseApiResponse<List<LoginRecord>> = it.third
                if (userInfoResponse.isSuccess().not()) {
                    // Responses are checked in order: user info, then groups, then login records.
                    // The first failure's code and msg are reported and the rest is skipped, so if
                    // both groups and records fail, only the groups error is shown.
                    uiState.postValue(ErrorResult(AppException(userInfoResponse.code, userInfoResponse.msg)))
                    return@launch
                }
                if (userGroupsResponse.isSuccess().not()) {
                    uiState.postValue(ErrorResult(AppException(userGroupsResponse.code, userGroupsResponse.msg)))
                    return@launch
                }
                if (loginRecordsResponse.isSuccess().not()) {
                    uiState.postValue(ErrorResult(AppException(loginRecordsResponse.code, loginRecordsResponse.msg)))
                    return@launch
                }
                uiState.postValue(Success)

                userInfoResponse.data?.run {
                    userInfoLiveData.postValue(this)
                }
                userGroupsResponse.data?.run {
                    userGroupsLiveData.postValue(this)
                }
                loginRecordsResponse.data?.run {
                    loginRecordsLiveData.postValue(this)
                }
            },
        )
    }
}
