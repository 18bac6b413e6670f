/*
 * Exposes discovery-screen data to observers: group devices, product services and two banner
 * lists. Each list sits in a private MutableLiveData behind a read-only LiveData view. Each load
 * method starts its own repository call through the base class helpers and fills only its own
 * holder, so the loads can be called in any order.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.DiscoveryRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductService

class DiscoveryViewModel(private val mRepository: DiscoveryRepository) : BaseViewModel() {

    private val _groupDevicesLiveData = MutableLiveData<PageInfo<GroupBoundDevice>>()
    val groupDevicesLiveData: LiveData<PageInfo<GroupBoundDevice>> get() = _groupDevicesLiveData

    fun loadGroupDevices(params: Map<String, Any>) {
        launchToLiveData({ mRepository.getGroupDevices(params) }, _groupDevicesLiveData, false)
    }

    private val _productServicesLiveData = MutableLiveData<List<ProductService>>()
    val productServicesLiveData: LiveData<List<ProductService>> get() = _productServicesLiveData

    fun loadProductServices(groupId: String) {
        launchToLiveData({ mRepository.getProductServices(groupId) }, _productServicesLiveData, false)
    }

    private val _smallBannersLiveData = MutableLiveData<List<BannerData>>()
    val smallBannersLiveData: LiveData<List<BannerData>> get() = _smallBannersLiveData

    fun loadSmallBanners() {
        // A null result is skipped rather than posted, so observers keep the previous list. The
        // empty error callback also leaves it unchanged on failure. postValue lets the result be
        // set from a background thread.
        launchRequest(block = { mRepository.getBanners("eplus3_service_small") },
            isShowLoading = false,
            success = {
                it?.let {
                    _smallBannersLiveData.postValue(it)
                }
            }, error = {})
    }

    private val _bigBannersLiveData = MutableLiveData<List<BannerData>>()
    val bigBannersLiveData: LiveData<List<BannerData>> get() = _bigBannersLiveData

    fun loadBigBanners() {
        // The flow matches the small banners and differs only in the banner key, so the two lists
        // never overwrite each other.
        launchRequest(block = { mRepository.getBanners("eplus3_service_big") },
            isShowLoading = false,
            success = {
                it?.let {
                    _bigBannersLiveData.postValue(it)
                }
            }, error = {})
    }

    fun submitParams(params: Map<String, String>) {
        // Both the result and any error are dropped, so callers get no signal of success or
        // failure.
        launchRequest(block = { mRepository.submitParams(params) }, isShowLoading = false,
            success = {}, error = {})
    }
}
