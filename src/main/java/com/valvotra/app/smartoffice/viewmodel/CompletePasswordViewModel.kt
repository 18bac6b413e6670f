/*
 * Submits a password-completion request through the repository and signals it by posting true to
 * completeResult, which screens read through completeResultLiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.CompletePasswordRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class CompletePasswordViewModel(private val mRepository: CompletePasswordRepository) :
    BaseViewModel() {
    /**
     * The getter reads completeResult at each access, so declaring it above that field is fine.
     */
    val completeResultLiveData: LiveData<Boolean> get() = completeResult
    private val completeResult = MutableLiveData<Boolean>()

    fun completePassword(params: MutableMap<String, String>){
        launchRequest({mRepository.completePassword(params)}, true, false, {
            completeResult.postValue(true)

        })
    }

}
