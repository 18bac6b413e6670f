/*
 * Door-screen state holder in which each public method runs one DoorRepository call through a
 * BaseViewModel launch helper and routes the outcome into a private MutableLiveData. Screens
 * observe only the read-only LiveData getters, so results reach the UI solely through postValue
 * from these callbacks. The methods share no state beyond these holders, and each call replaces
 * whatever its holder last held.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.DoorRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BgyDoorLoginData
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import config.ApiConfig

/**
 * Each private mutable holder is paired with a read-only getter below, so only this class can post
 * values.
 */
class BgyDoorViewModel(private val mRepository: DoorRepository) : BaseViewModel() {
    private val _maintenanceLiveData = MutableLiveData<DeliMaintenance>()
    private val _groupDevicesLiveData = MutableLiveData<PageInfo<GroupBoundDevice>>()
    private val _productConfigLiveData = MutableLiveData<ProductAppConfig>()
    private val _loginLiveData = MutableLiveData<BgyDoorLoginData>()
    private val _commandResultLiveData = MutableLiveData<Map<*, *>>()
    private val _stopStateLiveData = MutableLiveData<Map<*, *>>()
    private val _bannersLiveData = MutableLiveData<List<BannerData>>()

    val commandResultLiveData: LiveData<Map<*, *>>
        get() = _commandResultLiveData

    val loginLiveData: LiveData<BgyDoorLoginData>
        get() = _loginLiveData

    val stopStateLiveData: LiveData<Map<*, *>>
        get() = _stopStateLiveData

    val bannersLiveData: LiveData<List<BannerData>>
        get() = _bannersLiveData

    val groupDevicesLiveData: LiveData<PageInfo<GroupBoundDevice>>
        get() = _groupDevicesLiveData

    val productConfigLiveData: LiveData<ProductAppConfig>
        get() = _productConfigLiveData

    val maintenanceLiveData: LiveData<DeliMaintenance>
        get() = _maintenanceLiveData

    fun loadMaintenance(groupCode: String) {
        // On failure null is posted, so maintenanceLiveData observers must treat null as "no
        // maintenance info". For example, groupCode "A1" yields the base URL followed by
        // "A1.json?" and the current millisecond count.
        launch({
            // Current time is appended as a query so every request fetches a fresh file
            val maintenanceUrl = "${ApiConfig.maintenanceUrl}$groupCode.json?${System.currentTimeMillis()}"
            mRepository.getMaintenance(maintenanceUrl)
        }, { response ->
            _maintenanceLiveData.postValue(response)
        }, { error ->
            _maintenanceLiveData.postValue(null)
        })
    }

    /**
     * isShowLoading defaults to false and is forwarded unchanged as the last argument to
     * launchToLiveData.
     */
    fun loadProductConfig(model: String, role: String, localVersionCode: Int, isShowLoading: Boolean = false) {
        launchToLiveData({
            mRepository.getProductAppConfig(model, role, localVersionCode)
        }, _productConfigLiveData, isShowLoading)
    }

    fun login(headers: Map<String, String>) {
        launchToLiveData({
            mRepository.login(headers)
        }, _loginLiveData, false)
    }

    /**
     * Only Map responses reach commandResultLiveData; any other response type posts nothing,
     * leaving the previous value in place.
     */
    fun sendCommand(headers: Map<String, String>, params: Map<String, String>) {
        launchRequest({
            mRepository.sendCommand(headers, params)
        }, true, false, { response ->
            if (response is Map<*, *>) {
                _commandResultLiveData.postValue(response)
            }
        })
    }

    fun loadBanners() {
        launchRequest({
            mRepository.getBanners()
        }, false, true, { response ->
            response?.let {
                _bannersLiveData.postValue(it)
            }
        }, {})
    }

    /**
     * Only the request and target holder are given, so launchToLiveData's default options apply
     * here.
     */
    fun loadGroupDevices(params: Map<String, Any>) {
        launchToLiveData({
            mRepository.getGroupDevices(params)
        }, _groupDevicesLiveData)
    }

    /**
     * Both handlers are empty, so no result or error is published for callers to observe.
     */
    fun submit(params: Map<String, String>) {
        launchRequest({
            mRepository.submit(params)
        }, false, true, {}, {})
    }

    fun stopDevice(headers: Map<String, String>, id: String) {
        launchRequest({
            mRepository.stopDevice(headers, id)
        }, false, true, { response ->
            if (response is Map<*, *>) {
                _stopStateLiveData.postValue(response)
            }
        }, { error ->
            _stopStateLiveData.postValue(hashMapOf("isNeedStop" to true, "msg" to error.errorMsg))
        })
    }
}
