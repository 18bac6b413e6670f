/*
 * Backs a department edit screen by running repository calls through the base class helpers and
 * publishing results as read-only LiveData. Loading fills the department detail, while save and
 * delete each signal success on their own flag. No call order is required.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.DepartmentRepository

import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DepartmentDetailInfo

class DepartmentEditViewModel(private val mRepository: DepartmentRepository) : BaseViewModel() {


    private val _departmentDetail = MutableLiveData<DepartmentDetailInfo>()
    val departmentDetail: LiveData<DepartmentDetailInfo> get() = _departmentDetail

    private val submitFlag = BooleanLiveData()
    val submitResult: LiveData<Boolean> = submitFlag

    private val deleteFlag = BooleanLiveData()
    val deleteResult: LiveData<Boolean> = deleteFlag


    fun loadDepartmentDetail(orgId: String, deptId: String) {
        launchToLiveData({ mRepository.loadDepartmentDetail(orgId, deptId) }, _departmentDetail)
    }

    fun saveDepartment(params: Map<String, Any?>) {
        // Only true is ever posted here, so a failed save leaves submitResult unchanged rather
        // than reporting false.
        launchRequest({ mRepository.saveDepartment(params) }, true, onSuccess = { submitFlag.postValue(true) })
    }

    fun deleteDepartment(orgId: String, deptId: String) {
        launchRequest({ mRepository.deleteDepartment(orgId, deptId) }, true, onSuccess = { deleteFlag.postValue(true) })
    }
}
