/*
 * Exposes group invitation actions to the UI: sending an invite, looking up invites by phone
 * number and answering an invite, each handed to the repository through the base class's request
 * helpers. Results arrive only through the three observable fields, so screens observe them before
 * calling the actions.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.GroupInviteRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo

class GroupInviteViewModel(private val mRepository: GroupInviteRepository) : BaseViewModel() {

    private val inviteResult = BooleanLiveData()
    fun observeInviteResult(): LiveData<Boolean> = inviteResult

    private val handleResult = BooleanLiveData()
    fun observeHandleResult(): LiveData<Boolean> = handleResult

    private val inviteList = MutableLiveData<List<GroupInviteInfo>>()
    fun getInviteList(): LiveData<List<GroupInviteInfo>> = inviteList

    /**
     * This method posts to inviteResult only on success and only the value true, so a failed
     * invite posts nothing here.
     */
    fun invite(params: Map<String, Any?>) {
        launchRequest(
            { mRepository.invite(params) },
            showLoading = true,
            onSuccess = { inviteResult.postValue(true) })
    }

    fun searchInviteByPhone(phone: String) {
        launchToLiveData({
            mRepository.searchInviteByPhone(phone)
        }, inviteList)
    }

    fun handleInvite(params: Map<String, Any?>) {
        launchRequest(
            { mRepository.handleInvite(params) },
            showLoading = true,
            onSuccess = { handleResult.postValue(true) })
    }
}
