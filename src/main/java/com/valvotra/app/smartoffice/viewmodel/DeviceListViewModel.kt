/*
 * Fetches a page of bound devices using a caller-built parameter map and publishes that page as
 * read-only LiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.DeviceListRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo

class DeviceListViewModel(private val mRepository: DeviceListRepository) : BaseViewModel() {


    private val _boundDevices = MutableLiveData<PageInfo<GroupBoundDevice>>()
    val boundDevices: LiveData<PageInfo<GroupBoundDevice>> get() = _boundDevices

    /**
     * This view model keeps no page counter, so the caller must put the wanted page into params.
     */
    fun loadBoundDevices(params: Map<String, Any>) {
        launchToLiveData({ mRepository.loadBoundDevices(params) }, _boundDevices)
    }

}
