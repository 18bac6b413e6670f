/*
 * Loads the groups a user belongs to from MyGroupListRepository and publishes the list through a
 * read-only LiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.MyGroupListRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo

class MyGroupListViewModel constructor(private val mRepository: MyGroupListRepository) : BaseViewModel() {

    private val groupList = MutableLiveData<List<UserGroupInfo>>()

    fun getGroupList(): LiveData<List<UserGroupInfo>> {
        return groupList
    }

    fun loadGroupList(userId: String) {
        // Omits the third argument that the other view models pass, so BaseViewModel's default for
        // it applies.
        launchToLiveData({ mRepository.loadGroupList(userId) }, groupList)
    }

}
