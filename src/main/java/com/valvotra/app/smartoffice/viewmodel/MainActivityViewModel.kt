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
     * the page that started the print ([localPrintAsker]), also when it comes back on screen; no other page hears it.
     */
    val localPrintResultLiveData = object : MutableLiveData<Boolean>() {
        private var asker: Any? = null

        override fun setValue(value: Boolean?) {
            asker = localPrintAsker
            localPrintAsker = null
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            super.observe(owner) { if (asker === owner) { asker = null; observer.onChanged(it) } }
        }
    }

    /** The page that started the local print under way. */
    var localPrintAsker: LifecycleOwner? = null

    init {
        PrinterServiceManager.getInstance().resultListener = { localPrintResultLiveData.postValue(it) }
    }

    override fun onCleared() {
        PrinterServiceManager.getInstance().resultListener = null
        super.onCleared()
    }
    val signInEvent = MutableLiveData<Boolean>()
}
