/*
 * Runs three independent network calls for a connection screen: an availability check by model,
 * serial and crc, a status query by serial, and a UDP search. Each result lands in its own live
 * data; the calls share no state and need no order.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.BluetoothConnectRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.CheckDeviceAvailableResult
import com.valvotra.app.smartoffice.data.bean.DeviceStatusInfo
import com.valvotra.app.smartoffice.data.bean.UDPModel

class BluetoothConnectViewModel(
    private val mRepository: BluetoothConnectRepository
) : BaseViewModel() {

    private val udpModel = MutableLiveData<UDPModel>()
    private val statusPair = MutableLiveData<Pair<Boolean, DeviceStatusInfo>>()
    private val checkResult = MutableLiveData<CheckDeviceAvailableResult>()

    fun checkDeviceAvailable(model: String, sn: String, crc: String) {
        launchToLiveData(
            { mRepository.checkDeviceAvailable(model, sn, crc) },
            checkResult, false
        )
    }

    fun getCheckResult(): LiveData<CheckDeviceAvailableResult> = checkResult

    fun queryDeviceStatus(sn: String, preSchedule: Boolean = false) {
        // preSchedule is echoed back beside the status so observers can tell which kind of query
        // produced it; null results are dropped.
        launchRequest({ mRepository.queryDeviceStatus(sn) }, false,
            onSuccess = { if (it != null) statusPair.postValue(Pair(preSchedule, it)) }
        )
    }

    fun getStatusPair(): LiveData<Pair<Boolean, DeviceStatusInfo>> = statusPair

    fun getUdpModel(): LiveData<UDPModel> = udpModel

    fun searchDeviceUdp(model: String, sn: String) {
        // The empty error handler discards failures and null results are skipped, so udpModel only
        // changes on a non-null result.
        launch(
            { mRepository.searchDeviceUdp(model, sn) },
            { if (it != null) udpModel.postValue(it) },
            error = {}
        )
    }
}
