/*
 * Drives group membership actions: each action method launches one MyGroupInfoRepository call
 * through BaseViewModel, and results come back only as LiveData signals rather than return values.
 * Update, settings save and exit requests set a matching boolean flag to true in their success
 * callbacks, while joining stores the repository's JoinGroupInfo. Observers must subscribe through
 * the getters, since the backing fields stay private and mutable only here.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.MyGroupInfoRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.JoinGroupInfo

class MyGroupInfoViewModel constructor(private val mRepository: MyGroupInfoRepository) : BaseViewModel() {

    /**
     * Set only to true, and only from updateGroupInfo's success callback; nothing here resets it
     * to false.
     */
    private val paramsUpdated = BooleanLiveData()
    private val settingsUpdated = BooleanLiveData()
    private val joinGroupInfo = MutableLiveData<JoinGroupInfo>()
    private val exitSuccess = BooleanLiveData()

    fun updateGroupInfo(params: Map<String, String>) {
        launchRequest({ mRepository.updateGroupInfo(params) }, isShowLoading = true, success = {
            paramsUpdated.postValue(true)
        })
    }

    fun exitGroup(orgId: String) {
        launchRequest({ mRepository.exitGroup(orgId) }, isShowLoading = true, success = {
            exitSuccess.postValue(true)
        })
    }

    fun getParamsUpdated(): LiveData<Boolean> {
        return paramsUpdated
    }

    fun getExitSuccess(): LiveData<Boolean> {
        return exitSuccess
    }

    fun joinGroup(orgId: String, phone: String) {
        // Unlike the other actions, the response object itself is published rather than a success
        // flag.
        launchToLiveData({ mRepository.joinGroup(orgId, phone) }, joinGroupInfo, true)
    }

    fun getJoinGroupInfo(): LiveData<JoinGroupInfo> {
        return joinGroupInfo
    }

    fun getSettingsUpdated(): LiveData<Boolean> {
        return settingsUpdated
    }

    fun saveGroupSettings(params: Map<String, String>) {
        launchRequest({ mRepository.saveGroupSettings(params) }, isShowLoading = true, success = {
            settingsUpdated.postValue(true)
        })
    }
}
