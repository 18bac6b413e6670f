/*
 * Looks up product details for a model string and pairs them with the given BleDevice, so
 * observers of foundDevice receive both values together. launchRequest is called with showLoading
 * set to false.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.AutoFoundDeviceRepository
import com.bhm.ble.device.BleDevice
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo

class AutoFoundDeviceViewModel(
    private val mRepository: AutoFoundDeviceRepository
) : BaseViewModel() {

    private val _foundDevice = MutableLiveData<Pair<ProductDetailInfo, BleDevice>?>()
    val foundDevice: LiveData<Pair<ProductDetailInfo, BleDevice>?> get() = _foundDevice

    fun loadProductDetail(model: String, device: BleDevice) {
        launchRequest(
            { mRepository.loadProductDetail(model) },
            showLoading = false,
            onSuccess = {
                if (it != null) {
                    _foundDevice.postValue(Pair(it, device))
                }
            },
            onError = {}
        )
    }
}
