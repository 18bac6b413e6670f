/*
 * Saves a group's safe switch through the repository and publishes the outcome for the UI, also
 * sending failures to the shared uiState.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.GroupSafeRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import state.ErrorResult

class GroupSafeViewModel(private val mRepository: GroupSafeRepository) : BaseViewModel() {

    /**
     * The first value tells whether the update succeeded and the second is the switch state to
     * show, so a failed request with isSafe true posts Pair(false, false).
     */
    private val safeState = MutableLiveData<Pair<Boolean, Boolean>>()
    fun observeSafeState(): LiveData<Pair<Boolean, Boolean>> = safeState

    fun updateSafe(params: Map<String, Any?>, isSafe: Boolean) {
        launchRequest({
            mRepository.updateSafe(params)
        }, true, true, success = {
            safeState.postValue(Pair(true, isSafe))
        }, error = {
            // Report the error and post the switch state reverted
            uiState.postValue(ErrorResult(it))
            safeState.postValue(Pair(false, !isSafe))
        })
    }
}
