/*
 * Loads product, device and scan data from ProductDetailRepository into three LiveData holders,
 * each written only through launchToLiveData by its own loader. The loaders are independent, and a
 * new result replaces the previous value in its holder.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.ProductDetailRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeviceDetail
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.data.bean.ScanResult

class ProductDetailViewModel(private val repository: ProductDetailRepository)  : BaseViewModel() {

    private val _productDetail = MutableLiveData<ProductDetailInfo>()
    val productDetail : LiveData<ProductDetailInfo> = _productDetail

    private val _scanResult = MutableLiveData<ScanResult>()
    val scanResult : LiveData<ScanResult> = _scanResult

    private val _deviceDetail= MutableLiveData<DeviceDetail>()
    val deviceDetail : LiveData<DeviceDetail> = _deviceDetail

    /**
     * Passes true as launchToLiveData's third argument, whereas loadProductDetail passes its
     * caller-chosen flag.
     */
    fun loadDeviceDetail(userId: String, model: String, sn: String){
        launchToLiveData(
            { repository.getDeviceDetail(userId, model, sn) },
            _deviceDetail,
            true
        )
    }

    //默认不开启Loading
    fun loadProductDetail(model: String,isShowLoading : Boolean = false){
        launchToLiveData(
            { repository.getProductDetail(model) },
            _productDetail,
            isShowLoading
        )
    }

    /**
     * The params map is handed to getScanResult unchanged, and as in loadDeviceDetail the third
     * argument is fixed to true.
     */
    fun loadScanResult(params: Map<String, String>){
        launchToLiveData(
            { repository.getScanResult(params) },
            _scanResult,
            true
        )
    }
}
