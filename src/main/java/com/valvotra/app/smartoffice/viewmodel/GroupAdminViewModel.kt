package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.AdminRepository

import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.AdminInfo

/**
 * 管理员集合管理 ViewModel
 *
 * 负责管理员列表获取、添加、更新和撤销操作。
 */
class GroupAdminViewModel(
    private val mRepository: AdminRepository
): BaseViewModel() {

    // ========== 管理员列表 ==========
    private val adminList = MutableLiveData<List<AdminInfo>>()
    val observeAdminList: LiveData<List<AdminInfo>> get() = adminList

    fun fetchAdmins(orgId: String) {
        launchToLiveData(
            block = { mRepository.fetchAdmins(orgId) },
            liveData = adminList
        )
    }

    // ========== 添加管理员 ==========
    private val addDone = BooleanLiveData()
    val observeAddDone: LiveData<Boolean> get() = addDone

    /**
     * Only success posts, and it always posts true. A failed add leaves addDone untouched, so
     * observers never see false from this class.
     */
    fun addAdmins(params: Map<String, Any>) {
        launchRequest(
            block = { mRepository.addAdmins(params) },
            true,
            onSuccess = { addDone.postValue(true) }
        )
    }

    // ========== 撤销管理员 ==========
    private val removeDone = BooleanLiveData()
    val observeRemoveDone: LiveData<Boolean> get() = removeDone

    /**
     * This behaves like addAdmins: success posts true and failure posts nothing.
     */
    fun removeAdmins(params: Map<String, String>) {
        launchRequest(
            block = { mRepository.removeAdmins(params) },
            true,
            onSuccess = { removeDone.postValue(true) }
        )
    }

    // ========== 修改管理员身份 ==========
    private val updateResult = MutableLiveData<Pair<Boolean, Int>>()
    val observeUpdateResult: LiveData<Pair<Boolean, Int>> get() = updateResult

    /**
     * newRole is never sent to the repository. It is only echoed as the second item of the posted
     * pair, after true, and defaults to 0 when omitted.
     */
    fun updateAdmin(orgId: String, memberId: String, newRole: Int = 0) {
        launchRequest(
            block = { mRepository.updateAdmin(orgId, memberId) },
            true,
            onSuccess = { updateResult.postValue(Pair(true, newRole)) }
        )
    }
}
