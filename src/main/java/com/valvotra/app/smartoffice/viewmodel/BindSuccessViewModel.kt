/*
 * Fetches the detail of one device, chosen by user, model and serial, into live data, and submits
 * a bind request whose success sets a flag; the screen observes both through the getters.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.BindSuccessRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

class BindSuccessViewModel(
    private val mRepository: BindSuccessRepository
) : BaseViewModel() {

    private val deviceDetail = MutableLiveData<DeviceDetail>()
    private val successFlag = BooleanLiveData()

    fun fetchDeviceDetail(userId: String, model: String, sn: String) {
        launchToLiveData({ mRepository.getDeviceDetail(userId, model, sn) }, deviceDetail, true)
    }

    fun getDeviceDetail(): LiveData<DeviceDetail> = deviceDetail

    fun submitBind(params: Map<String, String>) {
        // The params go to the repository unchanged, and only success posts, so this class never
        // sets the flag to false.
        launchRequest({ mRepository.submitBind(params) }, true,
            onSuccess = { successFlag.postValue(true) })
    }

    fun getBindStatus(): LiveData<Boolean> = successFlag
}
