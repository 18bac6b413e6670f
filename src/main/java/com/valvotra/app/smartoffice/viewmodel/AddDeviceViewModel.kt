/*
 * Fetches product groups and sends scan parameters to the repository, routing each result through
 * launchToLiveData into its own private MutableLiveData that views read through a read-only
 * property. The two flows share no state and can run in any order. They differ only in the third
 * argument: false for loading groups and true for scanning.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.AddDeviceRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.ProductGroup
import com.valvotra.app.smartoffice.data.bean.ScanResult

class AddDeviceViewModel(
    private val mRepository: AddDeviceRepository
) : BaseViewModel() {

    private val _productGroups = MutableLiveData<List<ProductGroup>?>()
    private val _scanResult = MutableLiveData<ScanResult?>()

    val productGroups: LiveData<List<ProductGroup>?> get() = _productGroups
    val scanResult: LiveData<ScanResult?> get() = _scanResult

    fun loadProductGroups() {
        launchToLiveData(
            { mRepository.loadProductGroups() },
            _productGroups,
            false
        )
    }

    fun scanDevice(params: Map<String, String>) {
        launchToLiveData(
            { mRepository.scanDevice(params) },
            _scanResult,
            true
        )
    }
}
