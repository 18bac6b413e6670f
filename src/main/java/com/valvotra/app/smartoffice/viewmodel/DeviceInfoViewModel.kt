/*
 * Drives a device info screen. Loading fetches the device detail into LiveData, while bind and
 * unbind pass a caller-built parameter map to the repository and each signal success on its own
 * flag. Keeping the two flags separate means an observer of bindResult never reacts to an unbind.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.DeviceInfoRepository

import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

class DeviceInfoViewModel(private val mRepository: DeviceInfoRepository) : BaseViewModel() {


    private val _deviceDetail = MutableLiveData<DeviceDetail>()
    val deviceDetail: LiveData<DeviceDetail> get() = _deviceDetail

    private val bindFlag = BooleanLiveData()
    val bindResult: LiveData<Boolean> get() = bindFlag

    private val unbindFlag = BooleanLiveData()
    val unbindResult: LiveData<Boolean> get() = unbindFlag

    fun loadDevice(userId: String, model: String, sn: String) {
        launchToLiveData({ mRepository.loadDevice(userId, model, sn) }, _deviceDetail, true)
    }

    fun bindDevice(params: MutableMap<String, String>) {
        // Only true is posted, so a failed bind leaves bindResult unchanged.
        launchRequest({ mRepository.bindDevice(params) }, true, onSuccess = { bindFlag.postValue(true) })
    }

    fun unbindDevice(params: MutableMap<String, String>) {
        launchRequest({ mRepository.unbindDevice(params) }, true, onSuccess = { unbindFlag.postValue(true) })
    }
}
