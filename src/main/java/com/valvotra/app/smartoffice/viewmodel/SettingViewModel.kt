/*
 * Sends a logout request through the repository with loading shown and exposes a single Boolean
 * outcome to observers.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import repository.SettingRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class SettingViewModel(private val repository: SettingRepository) : BaseViewModel() {
    /**
     * Receives only true, so observers use it as a "logout finished" signal rather than a pass or
     * fail result.
     */
    private val resultLiveData = BooleanLiveData()
    val resultLiveDataValue: LiveData<Boolean>
        get() = resultLiveData

    fun logout() {
        launchRequest(
            { repository.logout() }, showLoading = true,
            onSuccess = {
                resultLiveData.postValue(true)
            },
            // a failed request is reported the same way as a successful one
            onError = {
                resultLiveData.postValue(true)
            }
        )
    }
}
