/*
 * Drives a member detail screen by passing each repository call to the base view model's request
 * helpers. Results reach the UI only through read-only LiveData: either the fetched detail, or a
 * true flag after a delete or update succeeds.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.MemberInfoRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.MemberDetailInfo

class MemberInfoViewModel(private val repository: MemberInfoRepository) : BaseViewModel() {


    private val memberDetail = MutableLiveData<MemberDetailInfo>()
    private val deleteSuccess = MutableLiveData<Boolean>()  // 是否删除成功
    private val updateSuccess = MutableLiveData<Boolean>()  // 更新成员信息成功

    val deleteSuccessLive:LiveData<Boolean>
        get() = deleteSuccess
    val memberDetailInfo:LiveData<MemberDetailInfo>
        get() = memberDetail
    val updateSuccessLive:LiveData<Boolean>
        get() = updateSuccess


    /**
     * Only the success callback writes deleteSuccess, so a failed delete leaves it unchanged.
     * Because LiveData keeps its last value, an observer attached later still receives true.
     */
    fun deleteMember(orgId: String, memberId: String) {
        launchRequest(
            block = { repository.deleteMember(orgId,memberId) },
            isShowLoading = true,
            success = {
                deleteSuccess.postValue(true)  // 请求完成后更新删除成功状态
            }
        )
    }

    /**
     * No isShowLoading argument is passed, so the helper's default applies, unlike delete and
     * update.
     */
    fun loadMemberDetail(orgId: String, memberId: String) {
        launchToLiveData(
            block = { repository.getMemberDetail(orgId,memberId) },
            liveData = memberDetail
        )
    }

    fun updateMember(params: Map<String, Any?>) {
        launchRequest(
            block = { repository.updateMember(params) },
            isShowLoading = true,
            success = {
                updateSuccess.postValue(true)  // 请求完成后更新成员信息成功状态
            }
        )
    }


}
