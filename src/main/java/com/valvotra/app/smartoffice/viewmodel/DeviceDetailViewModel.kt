/*
 * Loads one device's detail by user id, model and sn, and publishes it through read-only LiveData
 * for the screen to observe.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.DeviceRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

class DeviceDetailViewModel(private val mRepository: DeviceRepository) : BaseViewModel() {

    private val _deviceDetail = MutableLiveData<DeviceDetail>()
    /**
     * Only loadDevice writes this value.
     */
    val deviceDetail: LiveData<DeviceDetail> get() = _deviceDetail

    fun loadDevice(userId: String, model: String, sn: String) {
        launchToLiveData({ mRepository.loadDevice(userId, model, sn) }, _deviceDetail, true)
    }

}
