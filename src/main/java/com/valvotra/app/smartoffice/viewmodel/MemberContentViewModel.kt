/*
 * Loads a department's sub-departments and its first page of members, and exposes them through
 * read-only LiveData views over private mutable holders. loadMembers also posts an empty flag and
 * sends failures to uiState, while loadDepartments and loadMemberPage each refresh one holder.
 * updateMember reports which list position changed through a paired flag and index.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.MemberRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.livedata.IntLiveData
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.Error
import com.valvotra.app.mvvm_core.base.network.ExceptionHandle
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.data.bean.PageInfo
import state.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 成员信息viewModel
 */
class MemberContentViewModel(private val mRepository: MemberRepository) : BaseViewModel() {

    private val departmentsData = MutableLiveData<List<DepartmentInfo>>()
    private val membersData = MutableLiveData<PageInfo<MemberInfo>>()
    private val emptyData = MutableLiveData<Boolean>()
    /**
     * first carries the update-succeeded flag and second the list position it applies to.
     */
    private val updateStateData = Pair(BooleanLiveData(), IntLiveData())

    val updateState: Pair<BooleanLiveData, IntLiveData>
        get() = updateStateData

    val departments: LiveData<List<DepartmentInfo>>
        get() = departmentsData

    val members: LiveData<PageInfo<MemberInfo>>
        get() = membersData

    val empty: LiveData<Boolean>
        get() = emptyData

    /**
     * 加载成员内容
     * 初次加载时加载初始页数据
     */
    fun loadMembers(orgId: String, deptId: String) {
        // The two requests run one after the other on the IO dispatcher, so the member request
        // starts only after the department request returns.
        launch(
            block = {
                val departmentData =
                    withContext(Dispatchers.IO) { mRepository.getDepartments(orgId, deptId) }
                val memberData = withContext(Dispatchers.IO) {
                    // Always asks for page 0 with 20 members; later pages come through
                    // loadMemberPage with caller-built params.
                    mRepository.getMembers(
                        hashMapOf(
                            "org_id" to orgId,
                            "dept_id" to deptId,
                            "page" to 0,
                            "size" to 20
                        )
                    )
                }
                if (departmentData.isSuccess && memberData.isSuccess) {
                    // True only when both are empty: e.g. an empty department list plus total 0
                    // gives true, but a null member page gives false, since a null total never
                    // equals 0L.
                    if (departmentData.responseData.isNullOrEmpty() && memberData.responseData?.total == 0L) {
                        emptyData.postValue(true)
                    } else {
                        emptyData.postValue(false)
                    }

                    departmentsData.postValue(departmentData.responseData)
                    membersData.postValue(memberData.responseData)
                } else {
                    // If either request fails, neither list is posted and only a generic UNKNOWN
                    // error is shown.
                    uiState.postValue(ErrorResult(AppException(Error.UNKNOWN, null)))
                }
            },
            success = {},
            error = {
                val ex = ExceptionHandle.handleException(it)
                uiState.postValue(ErrorResult(ex))
            }
        )
    }

    fun updateMember(orgId: String, memberId: String, position: Int = 0) {
        launchRequest(
            block = { mRepository.updateMember(orgId, memberId) },
            showLoading = true,
            onSuccess = {
                updateStateData.second.postValue(position)
                updateStateData.first.postValue(true)
            }
        )
    }

    fun loadDepartments(orgId: String, deptId: String) {
        launchToLiveData({ mRepository.getDepartments(orgId, deptId) }, departmentsData)
    }

    fun loadMemberPage(params: Map<String, Any?>) {
        launchToLiveData({ mRepository.getMembers(params) }, membersData)
    }

}
