package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

/**
 * These fields are public MutableLiveData, so any holder can write them directly.
 */
class MainActivityViewModel : BaseViewModel() {
    val tabVisible = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val permissionGranted = MutableLiveData<Boolean>()
    val signInEvent = MutableLiveData<Boolean>()
}
