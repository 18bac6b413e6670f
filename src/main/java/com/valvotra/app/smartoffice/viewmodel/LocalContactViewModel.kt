/*
 * Runs local contact searches and member additions through the repository and publishes their
 * outcomes as LiveData for the screen to observe. searchContacts goes through BaseViewModel's
 * launch, which posts found contacts to contacts or a wrapped error to uiState. addMembers hands
 * its call and the addErrors holder to launchToLiveData with allMustSuccess set.
 */
package com.valvotra.app.smartoffice.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.LocalContactRepository
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.LocalContactData
import com.valvotra.app.smartoffice.data.bean.MemberAddErrorInfo
import state.ErrorResult

class LocalContactViewModel(private val mLocalContactRepository: LocalContactRepository) : BaseViewModel() {
    private val _contacts = MutableLiveData<MutableList<LocalContactData>?>()
    val contacts: LiveData<MutableList<LocalContactData>?> get() = _contacts

    private val _addErrors = MutableLiveData<MutableList<MemberAddErrorInfo?>?>()
    val addErrors: LiveData<MutableList<MemberAddErrorInfo?>?> get() = _addErrors

    fun searchContacts(context: Context, string: String = "") {
        // Both branches use postValue, so the value can be set from whatever thread the callback
        // runs on. A failed search leaves contacts as it was.
        launch(
            block = { mLocalContactRepository.searchContacts(context, string) },
            success = {
                _contacts.postValue(it)
            },
            error = {
                uiState.postValue(ErrorResult(ExceptionHandle.handleException(it)))
            }
        )
    }

    fun addMembers(params: Map<String, Any?>) {
        launchToLiveData({ mLocalContactRepository.addMembers(params) }, _addErrors, allMustSuccess = true)
    }
}
