/*
 * Fetches home-screen data from HomeRepository and exposes each result as read-only LiveData
 * backed by a private MutableLiveData that only this class writes. Device page and app config go
 * straight to launchToLiveData with their holder, while banners and maintenance are posted from
 * success callbacks. The loaders share no state, so they can be called in any order, and each new
 * result replaces the previous one.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.HomeRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig

import config.ApiConfig

class OthersHomeViewModel(private val repository: HomeRepository) : BaseViewModel() {

    private val _maintenance = MutableLiveData<DeliMaintenance>()
    val maintenance: LiveData<DeliMaintenance> = _maintenance


    private val _devicePage = MutableLiveData<PageInfo<GroupBoundDevice>>()
    val devicePage: LiveData<PageInfo<GroupBoundDevice>> = _devicePage


    private val _appConfig = MutableLiveData<ProductAppConfig>()
    val appConfig: LiveData<ProductAppConfig> = _appConfig

    private val _banners = MutableLiveData<List<BannerData>>()
    val banners: LiveData<List<BannerData>> = _banners


    fun requestHomeData(params: Map<String, String>) {
        launchRequest(
            {
                repository.getHomeParams(params)
            },
            false,
            true,
            {
            },
            {

            },
        )
    }

    fun loadDevicePage(params: Map<String, Any>) {
        launchToLiveData(
            { repository.getDevicePage(params) },
            _devicePage
        )
    }


    /**
     * A null banner list is skipped rather than posted, so banners keeps its previous list instead
     * of being cleared.
     */
    fun loadBanners(view: String) {
        launchRequest(
            { repository.getBanners(view) },
            false,
            true,
            { items ->
                if (items != null) _banners.postValue(items)
            },
            { },
        )
    }

    /**
     * The URL is baseUrl() plus groupCode plus ".json?" plus the current millis, so group A1 at
     * time 123 gives baseUrl() + "A1.json?123" and each call asks for a distinct URL. On error
     * null is posted, so observers of maintenance must accept null.
     */
    fun loadMaintenance(groupCode: String) {
        launch(
            block = {
                val maintenance = repository.getMaintenance(ApiConfig.baseUrl() + groupCode + ".json?" + System.currentTimeMillis())
                maintenance
            },
            success = { maintenance ->
                _maintenance.postValue(maintenance)
            },
            error = {
                _maintenance.postValue(null)
            }
        )
    }


    /**
     * isShowLoading defaults to false and is passed through as launchToLiveData's third argument.
     */
    fun loadAppConfig(model: String, role: String, version: Int, isShowLoading: Boolean = false) {
        launchToLiveData(
            { repository.getProductAppConfig(model, role, version) },
            _appConfig,
            isShowLoading
        )
    }

}
