/*
 * Loads an organization's detail and submits edits to it through GroupInfoRepository.
 * fetchGroupInfo writes the result straight into groupDetail and asks for the loading display.
 * updateGroupInfo only signals success through updateDone. It does not refetch the detail
 * afterwards, so a caller that needs fresh data calls fetchGroupInfo again.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.GroupInfoRepository

import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupDetail

/**
 * 集团概要详情 ViewModel
 *
 * 负责获取集团详情和执行集团信息更新操作。
 */
class GroupInfoViewModel(
    private val mRepository: GroupInfoRepository
): BaseViewModel() {

    // ========== 集团详情 ==========
    private val groupDetail = MutableLiveData<GroupDetail>()
    val observeGroupDetail: LiveData<GroupDetail> get() = groupDetail

    fun fetchGroupInfo(orgId: String) {
        launchToLiveData(
            block = { mRepository.fetchGroupInfo(orgId) },
            liveData = groupDetail,
            isShowLoading = true
        )
    }

    // ========== 集团信息更新 ==========
    private val updateDone = BooleanLiveData()
    val observeUpdateDone: LiveData<Boolean> get() = updateDone

    /**
     * Unlike the admin requests, params here allows only String values. Success posts true, and
     * nothing in this class resets updateDone.
     */
    fun updateGroupInfo(params: Map<String, String>) {
        launchRequest(
            block = { mRepository.updateGroupInfo(params) },
            true,
            onSuccess = { updateDone.postValue(true) }
        )
    }
}
