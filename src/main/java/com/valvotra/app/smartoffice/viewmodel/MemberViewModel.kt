/*
 * Sends member add and edit requests through the repository. Each success posts true to its own
 * flag, which the UI reads through read-only LiveData views.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.MemberRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class MemberViewModel(private val repository: MemberRepository):BaseViewModel() {


    private val status = MutableLiveData<Boolean>()
    private val addSuccess = BooleanLiveData()   // 新增成功状态
    private val editSuccess = BooleanLiveData()  // 编辑成功状态

    val addSuccessLive: LiveData<Boolean>
        get() = addSuccess
    val editSuccessLive: LiveData<Boolean>
        get() = editSuccess
    val statusLive: MutableLiveData<Boolean>
        get() = status


    /**
     * params goes to the repository unchanged. postValue lets the success callback set the flag
     * from any thread, and the flag is set only after the request succeeds.
     */
    fun addMember(params: Map<String, String>) {
        launchRequest(
            block = { repository.addMember(params) },
            isShowLoading = true,
            success = {
                addSuccess.postValue(true)  // 请求完成后更新新增成功状态
            }
        )
    }

    /**
     * Unlike addMember, values may be any non-null type, so numeric or nested fields can be sent.
     */
    fun editMember(params: Map<String, Any>) {
        launchRequest(
            block = { repository.editMember(params) },
            isShowLoading = true,
            success = {
                editSuccess.postValue(true)  // 请求完成后更新编辑成功状态
            }
        )
    }




}
