/*
 * Fetches the app configuration for a given model, role and OS code and publishes it through
 * appConfig, which screens observe after calling loadAppConfig.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.HomeAppCenterRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig

class HomeAppCenterViewModel(private val mRepository: HomeAppCenterRepository) : BaseViewModel() {

    private val appConfig = MutableLiveData<ProductAppConfig>()
    fun getAppConfig(): LiveData<ProductAppConfig> = appConfig

    /**
     * All three arguments go to the repository unchanged.
     */
    fun loadAppConfig(model: String, role: String, systemOs: Int) {
        launchToLiveData({
            mRepository.fetchAppConfig(model, role, systemOs)
        }, appConfig, false)
    }
}
