/*
 * Drives a phone-change flow through one repository: checking the password, checking the ID,
 * changing the password and changing the phone each start a request and report into their own
 * LiveData. Each public property is a read-only view of a private holder, so only this class posts
 * values. The class itself enforces no order between these calls.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.ChangePhoneRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class ChangePhoneViewModel(private val mRepository: ChangePhoneRepository) :
    BaseViewModel() {
    val passwordMessageLiveData: LiveData<String> get() = passwordMessage
    val passwordChangedLiveData: LiveData<Boolean> get() = passwordChanged
    val idVerifiedLiveData: LiveData<Boolean> get() = idVerified
    val phoneChangeResultLiveData: LiveData<Boolean> get() = phoneChangeResult

    private val passwordMessage = MutableLiveData<String>()
    private val passwordChanged = MutableLiveData<Boolean>()
    private val idVerified = MutableLiveData<Boolean>()
    private val phoneChangeResult = BooleanLiveData()

    fun changePassword(params: MutableMap<String, String>){
        launchRequest({mRepository.changePassword(params)}, true, false, {
            passwordChanged.postValue(true)
        })
    }

    fun verifyPassword(password: String){
        // The repository result goes to launchToLiveData along with the target holder, rather than
        // to a completion block that posts a fixed value.
        launchToLiveData({mRepository.verifyPassword(password)}, passwordMessage, true)
    }

    fun verifyId(id: String){
        launchToLiveData({mRepository.verifyId(id)}, idVerified, false)
    }

    fun changePhone(phone: String, code: Int){
        launchRequest({mRepository.changePhone(phone, code)}, true, false, {
            phoneChangeResult.postValue(true)
        })
    }


}
