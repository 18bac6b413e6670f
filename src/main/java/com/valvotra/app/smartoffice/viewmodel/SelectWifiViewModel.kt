/*
 * Connects a device to a Wi-Fi network through the repository and publishes the repository's
 * string result to observers of result.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import repository.WifiRepository
import com.valvotra.app.mvvm_core.base.livedata.StringLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class SelectWifiViewModel(private val repository: WifiRepository) : BaseViewModel() {
    private val resultLiveData = StringLiveData()
    val result: LiveData<String>
        get() = resultLiveData

    fun connectWifi(model: String, wifi: String) {
        // Each call writes into the same holder, so observers see only the latest connection
        // attempt's result.
        launchToLiveData(
            { repository.connectWifi(model, wifi) },
            resultLiveData,
            allMustSuccess = true
        )
    }
}
