package com.valvotra.app.mvvm_core.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A Boolean LiveData that reads false until a value is set.
 */
class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
