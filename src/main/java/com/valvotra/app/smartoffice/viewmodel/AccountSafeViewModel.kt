/*
 * Runs a repository check on an ID string: verifyId passes it through launchToLiveData, which
 * feeds _verifyResult, and views observe the result only through the read-only verifyResult.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.AccountSafeRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class AccountSafeViewModel(
    private val mRepository: AccountSafeRepository
) : BaseViewModel() {

    private val _verifyResult = MutableLiveData<Boolean>()
    val verifyResult: LiveData<Boolean> get() = _verifyResult

    fun verifyId(id: String) {
        launchToLiveData(
            { mRepository.verifyId(id) },
            _verifyResult,
            false
        )
    }
}
