/*
 * Creates or updates a group from a map of fields through the repository. Each operation has its
 * own BooleanLiveData, so a screen can tell a create result from an update result. Both calls use
 * the same launchRequest pattern and post only true.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import repository.CreateGroupRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class CreateGroupViewModel(private val mRepository: CreateGroupRepository) :
    BaseViewModel() {
    val createResultLiveData: LiveData<Boolean> get() = createResult
    val updateResultLiveData: LiveData<Boolean> get() = updateResult

    private val createResult = BooleanLiveData()
    private val updateResult = BooleanLiveData()

    fun createGroup(params: MutableMap<String, String>){
        launchRequest({mRepository.createGroup(params)}, true, false, {
            createResult.postValue(true)
        })
    }

    fun updateGroup(params: MutableMap<String, String>){
        launchRequest({mRepository.updateGroup(params)}, true, false, {
            updateResult.postValue(true)
        })
    }

}
