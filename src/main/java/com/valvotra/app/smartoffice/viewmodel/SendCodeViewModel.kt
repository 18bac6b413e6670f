/*
 * Sends verification codes in several ways (by parameters, for an organisation, by phone and type)
 * and submits a form, each through one repository request with loading shown. Outcomes are
 * published as three separate Boolean flags. The shown callbacks post only true, and only on
 * success. sendCodeForOrg, resetForOrg and sendCode all share smsSent.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import repository.SendCodeRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class SendCodeViewModel(private val repository: SendCodeRepository) : BaseViewModel() {
    /**
     * Shared by three send methods, so an observer cannot tell which request produced a given
     * true.
     */
    private val smsSentLiveData = BooleanLiveData()
    private val paramsSentLiveData = BooleanLiveData()
    /**
     * Set only by submitForm.
     */
    private val statusLiveData = BooleanLiveData()

    val paramsSent: LiveData<Boolean>
        get() = paramsSentLiveData

    val smsSent: LiveData<Boolean>
        get() = smsSentLiveData

    val status: LiveData<Boolean>
        get() = statusLiveData

    fun sendCodeByParams(params: Map<String, String>) {
        launchRequest({ repository.sendCodeByParams(params) }, showLoading = true,
            onSuccess = {
                paramsSentLiveData.postValue(true)
            }
        )
    }

    fun sendCodeForOrg(orgId: String) {
        launchRequest({ repository.sendCodeForOrg(orgId) }, showLoading = true,
            onSuccess = {
                smsSentLiveData.postValue(true)
            }
        )
    }

    fun resetForOrg(orgId: String) {
        launchRequest(
            { repository.resetForOrg(orgId) }, showLoading = true,
            onSuccess = {
                smsSentLiveData.postValue(true)
            }
        )

    }

    fun sendCode(phone: String, type: Int) {
        launchRequest(
            { repository.sendCode(phone, type) },
            showLoading = true,
            onSuccess = {
                smsSentLiveData.postValue(true)
            }
        )
    }

    fun submitForm(param: Map<String, Any>) {
        // The second argument true sits where the other calls name showLoading.
        launchRequest({
            repository.submitForm(param)
        }, true, onSuccess = {
            statusLiveData.postValue(true)
        })
    }
}
