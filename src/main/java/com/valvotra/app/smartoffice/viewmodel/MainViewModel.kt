package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvotra.app.mvvm_core.base.livedata.IntLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice

class MainViewModel : BaseViewModel() {
    val deviceCount = IntLiveData()

    /**
     * This and bindingInProgress hold no value until first set, so observers get nothing before
     * then.
     */
    val boundDevice = MutableLiveData<GroupBoundDevice>()

    val bindingInProgress = MutableLiveData<Boolean>()

    /**
     * How many organisation invitations wait for the user: the home page posts them under this
     * name, the Mine tab reads them as [deviceCount] for the organisation list.
     */
    val inviteCount = deviceCount
}
