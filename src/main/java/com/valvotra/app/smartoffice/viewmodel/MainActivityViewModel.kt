package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

    /**
     * End of a local print job started from a web page: true when the printer received it. Each end is heard once, by
     * the first page on screen that was observing before it came, so pages opened later or returned to are not handed
     * an earlier print's result.
     */
    val localPrintResultLiveData = object : MutableLiveData<Boolean>() {
        private var ends = 0
        private var heard = 0

        override fun setValue(value: Boolean?) {
            ends++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            val before = ends
            super.observe(owner) { if (ends > before && heard < ends) { heard = ends; observer.onChanged(it) } }
        }
    }

    init {
        PrinterServiceManager.getInstance().resultListener = { localPrintResultLiveData.postValue(it) }
    }

    override fun onCleared() {
        PrinterServiceManager.getInstance().resultListener = null
        super.onCleared()
    }
    val signInEvent = MutableLiveData<Boolean>()
}
