/*
 * Handles joining a group: queryQrGroupInfo looks up group details for the given QR parameters
 * into qrGroupInfo, and joinGroup submits the join request and signals success on joinResult.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.JoinGroupRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.QrGroupInfo

class JoinGroupViewModel(private val mRepository: JoinGroupRepository) : BaseViewModel() {

    private val joinResult = BooleanLiveData()
    fun observeJoinResult(): LiveData<Boolean> = joinResult

    private val qrGroupInfo = MutableLiveData<QrGroupInfo>()
    fun getQrGroupInfo(): LiveData<QrGroupInfo> = qrGroupInfo

    /**
     * Posts only true and only on success, so observers of joinResult get nothing from this method
     * when the join fails.
     */
    fun joinGroup(params: Map<String, Any?>) {
        launchRequest({
            mRepository.join(params)
        }, showLoading = true, onSuccess = { joinResult.postValue(true) })
    }

    fun queryQrGroupInfo(params: Map<String, String>) {
        launchToLiveData({ mRepository.queryQrInfo(params) }, qrGroupInfo)
    }

}
