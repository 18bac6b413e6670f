/*
 * Sends fingerprint verification parameters to the repository and reports the outcome as a Boolean
 * LiveData: true from the success callback, false from the error callback.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.FingerprintRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class FingerprintViewModel(private val mRepository: FingerprintRepository) : BaseViewModel() {

    private val _fingerprintResultLiveData = MutableLiveData<Boolean>()
    val fingerprintResultLiveData: LiveData<Boolean> get() = _fingerprintResultLiveData

    fun verifyFingerprint(params: Map<String, String>) {
        launchRequest(block = { mRepository.verify(params) },
            isShowLoading = true, isSpecialError = true,
            success = { _fingerprintResultLiveData.postValue(true) },
            error = { _fingerprintResultLiveData.postValue(false) })
    }

}
