/*
 * Pages a user's notification messages and tracks an unread count, both published as LiveData. The
 * count comes from the caller, not from the server response.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.NotifyRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage

class NotifyViewModel constructor(
    private val mRepository: NotifyRepository
) : BaseViewModel() {

    private val notifyMessages = MutableLiveData<PageInfo<UserNotifyMessage>>()

    private val unreadCount = MutableLiveData<Int>()

    fun getUnreadCount(): LiveData<Int> {
        return unreadCount
    }

    fun loadNotifyMessages(userId: String, params: Map<String, Any>, isShowLoading: Boolean = false) {
        launchToLiveData({ mRepository.loadNotifyMessages(userId, params) }, notifyMessages, isShowLoading)
    }

    fun getNotifyMessages(): LiveData<PageInfo<UserNotifyMessage>> {
        return notifyMessages
    }

    fun updateUnreadCount(params: Map<String, Any>, count: Int, isShowLoading: Boolean = true) {
        // Posts the caller's count, not anything the request returns, and only in the success
        // callback; e.g. passing 0 leaves the previous value in place if that callback never runs.
        launchRequest({ mRepository.updateUnreadCount(params) }, isShowLoading, success = {
            unreadCount.postValue(count)
        })
    }
}
