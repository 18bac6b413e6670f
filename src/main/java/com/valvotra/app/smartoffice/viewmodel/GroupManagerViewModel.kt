/*
 * Loads an organisation's group statistics from the repository by its id and publishes them
 * through read-only LiveData, which the screen observes after calling loadStatistics.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.GroupManagerRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupStatistics

class GroupManagerViewModel(private val mRepository: GroupManagerRepository) : BaseViewModel() {

    private val statistics = MutableLiveData<GroupStatistics>()
    fun getStatistics(): LiveData<GroupStatistics> = statistics

    fun loadStatistics(orgId: String) {
        launchToLiveData({
            mRepository.fetchStatistics(orgId)
        }, statistics)
    }
}
