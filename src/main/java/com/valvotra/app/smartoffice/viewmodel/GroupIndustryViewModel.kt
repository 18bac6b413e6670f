/*
 * Loads the industry list for the industry picker from GroupIndustryRepository and exposes it
 * read-only through observeIndustryList.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.GroupIndustryRepository

import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupIndustry

import state.ErrorResult

/**
 * 所属行业选择 ViewModel
 *
 * 负责从服务端获取行业列表数据。
 */
class GroupIndustryViewModel(
    private val mRepository: GroupIndustryRepository
) : BaseViewModel() {

    // ========== 行业列表 ==========
    private val industryList = MutableLiveData<List<GroupIndustry>>()
    val observeIndustryList: LiveData<List<GroupIndustry>> get() = industryList

    fun fetchIndustries() {
        // Passes block and liveData by position and gives no isShowLoading, so the base class
        // default applies.
        launchToLiveData({ mRepository.fetchIndustries() }, industryList)
    }
}
