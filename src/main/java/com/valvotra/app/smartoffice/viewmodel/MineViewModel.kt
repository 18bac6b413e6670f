/*
 * Fetches a user's profile via MineRepository and publishes it to observers through a read-only
 * LiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.MineRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.UserInfo

class MineViewModel constructor(private val mMineRepository: MineRepository) : BaseViewModel() {

    private val userInfo = MutableLiveData<UserInfo>()

    fun fetchUserInfo(userId: String) {
        // The result lands in userInfo, so observers of getUserInfo update without any return
        // value here.
        launchToLiveData({ mMineRepository.fetchUserInfo(userId) }, userInfo, false)
    }

    fun getUserInfo(): LiveData<UserInfo> {
        return userInfo
    }

}
