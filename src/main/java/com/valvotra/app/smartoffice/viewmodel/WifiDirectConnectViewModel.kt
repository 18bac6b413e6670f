/*
 * Exposes a printer's device status, its Wi-Fi list and the outcome of sending parameters as
 * read-only LiveData, each backed by a private mutable holder. Each load or send method starts a
 * repository call through BaseViewModel helpers and posts the result to the matching holder. List
 * and send failures go to their own flags.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.PrinterRepository2
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DeviceStatusInfo
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo

class WifiDirectConnectViewModel(mRepository: PrinterRepository2) : BaseViewModel() {
    private val repository = mRepository
    private val printerList = MutableLiveData<List<PrinterWifiInfo>>()
    private val commandSuccess = BooleanLiveData()
    private val listFailed = BooleanLiveData()
    private val sendFailed = BooleanLiveData()
    private val deviceStatus: MutableLiveData<DeviceStatusInfo> = MutableLiveData()


    fun loadDeviceStatus(sn: String) {
        // The helper writes the repository's status result into deviceStatus.
        launchToLiveData({ repository.getDeviceStatus(sn) }, deviceStatus, false)
    }

    fun getDeviceStatus(): LiveData<DeviceStatusInfo> = deviceStatus

    fun getCommandSuccess(): LiveData<Boolean> = commandSuccess

    fun loadPrinterWifiList() {
        launchRequest({ repository.getPrinterWifiList() }, true, true, {
            // A null list is skipped without being reported as a failure, so observers keep the
            // previous list.
            if (it != null) {
                printerList.postValue(it)
            }
        }, {
            // Only true is ever posted here, and nothing in this class resets the flag.
            listFailed.postValue(true)
        })
    }

    fun getPrinterList(): LiveData<List<PrinterWifiInfo>> = printerList

    fun getSendFailed(): LiveData<Boolean> = sendFailed

    fun getListFailed(): LiveData<Boolean> = listFailed

    fun sendParams(params: Map<String, String>) {
        launchRequest({ repository.sendParams(params) }, true, true, {
            // The response value is ignored, and any success sets commandSuccess to true.
            commandSuccess.postValue(true)
        }, {
            sendFailed.postValue(true)
        })
    }
}
