package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import s5.PrinterServiceManager

/**
 * These fields are public MutableLiveData, so any holder can write them directly.
 */
class MainActivityViewModel : BaseViewModel() {
    val tabVisible = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val permissionGranted = MutableLiveData<Boolean>()

    /** Set when the web page screen is destroyed. */
    val webviewDestroyed = MutableLiveData<Boolean>()

    /** End of a local print job started from a web page: true when the printer received it. */
    val localPrintResultLiveData = MutableLiveData<Boolean>()

    init {
        PrinterServiceManager.getInstance().resultListener = { localPrintResultLiveData.postValue(it) }
    }

    override fun onCleared() {
        PrinterServiceManager.getInstance().resultListener = null
        super.onCleared()
    }
    val signInEvent = MutableLiveData<Boolean>()
}
