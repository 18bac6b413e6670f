/*
 * Loads a user's groups into live data and binds a device serial either to that user or to an
 * organization. A finished bind is signalled through a boolean live value that screens read via
 * the getters.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.BindGroupRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo

class BindGroupViewModel(
    private val mRepository: BindGroupRepository
) : BaseViewModel() {

    private val groupList = MutableLiveData<List<UserGroupInfo>>()
    private val bindResult = BooleanLiveData()

    fun loadUserGroups(userId: String) {
        launchToLiveData({ mRepository.queryUserGroups(userId) }, groupList, true)
    }

    fun bindDeviceToGroup(sn: String, orgId: String, userId: String) {
        val params = hashMapOf("device_sn" to sn)
        // An orgId of "0" means a personal bind, so the map becomes {device_sn, user_id}; any
        // other id gives {device_sn, org_id}.
        if (orgId == "0") {
            // 个人设备
            params["user_id"] = userId
            launchRequest({ mRepository.bindDeviceToUser(params) }, true,
                onSuccess = { bindResult.postValue(true) })
        } else {
            // 设备归属组织
            params["org_id"] = orgId
            launchRequest({ mRepository.bindDeviceToOrg(params) }, true,
                onSuccess = { bindResult.postValue(true) })
        }
    }

    fun getGroupList(): LiveData<List<UserGroupInfo>> = groupList
    /**
     * Only the success callbacks post here, so this class never emits false.
     */
    fun getBindResult(): LiveData<Boolean> = bindResult
}
