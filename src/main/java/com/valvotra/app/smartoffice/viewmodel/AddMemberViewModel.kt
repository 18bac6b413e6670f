/*
 * Submits a new member's parameters and splits the outcome three ways: success sets addSuccess,
 * one specific error code sets alreadyExists, and any other error becomes an ErrorResult on the
 * shared uiState.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import c7.AddMemberRepository
import h6.ErrorResult

class AddMemberViewModel(
    private val mRepository: AddMemberRepository
) : BaseViewModel() {

    private val _addSuccess = BooleanLiveData()
    private val _alreadyExists = BooleanLiveData()

    val addSuccess: LiveData<Boolean> get() = _addSuccess
    val alreadyExists: LiveData<Boolean> get() = _alreadyExists

    fun addMember(params: Map<String, Any>) {
        launchRequest(
            { mRepository.addMember(params) },
            showLoading = true,
            onSuccess = {
                _addSuccess.postValue(true)
            },
            onError = {
                if (it.errCode == 9103194) {
                    // Only errCode 9103194 takes this path, so this case skips uiState and reaches
                    // observers of alreadyExists instead.
                    _alreadyExists.postValue(true)
                } else {
                    uiState.postValue(ErrorResult(it))
                }
            }
        )
    }
}
