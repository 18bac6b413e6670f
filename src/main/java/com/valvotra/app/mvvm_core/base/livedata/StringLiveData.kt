package com.valvotra.app.mvvm_core.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A String LiveData that reads "" until a value is set.
 */
class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String = super.getValue() ?: ""
}
