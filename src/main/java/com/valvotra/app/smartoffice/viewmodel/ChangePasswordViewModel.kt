/*
 * Sends a password-change request through launchRequest and reports it in read-only LiveData; a
 * screen calls changePassword with its field map and observes changeResultLiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.ChangePasswordRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class ChangePasswordViewModel(private val mRepository: ChangePasswordRepository) :
    BaseViewModel() {
    val changeResultLiveData: LiveData<Boolean> get() = changeResult
    private val changeResult = MutableLiveData<Boolean>()

    fun changePassword(params: MutableMap<String, String>){
        launchRequest({mRepository.changePassword(params)}, true, false, {
            // Only true is ever posted here, so observers see either no value or true.
            changeResult.postValue(true)
        })
    }


}
