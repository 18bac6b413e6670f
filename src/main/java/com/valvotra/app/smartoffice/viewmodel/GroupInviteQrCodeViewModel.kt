package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.GroupInviteQrCodeRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.GroupInviteQrCodeInfo

/**
 * 邀请员工二维码页面 ViewModel
 *
 * 负责获取集团邀请人员二维码信息。
 *
 * @property mRepository 数据仓库
 * @constructor 注入 [GroupInviteQrCodeRepository] 依赖
 */
class GroupInviteQrCodeViewModel(
    private val mRepository: GroupInviteQrCodeRepository
) : BaseViewModel() {

    // ========== 邀请人员二维码 ==========

    /**
     * 内部可变的二维码数据 LiveData。
     *
     * 由 [fetchQrCode] 通过 [launchToLiveData] 更新。
     */
    private val qrCodeInfo = MutableLiveData<GroupInviteQrCodeInfo>()

    /**
     * 外部只读的二维码数据 LiveData。
     */
    val observeQrCode: LiveData<GroupInviteQrCodeInfo> get() = qrCodeInfo

    /**
     * 获取集团邀请人员二维码信息
     *
     * 结果写入 [qrCodeInfo]。
     *
     * @param params 请求参数 Map，由调用方构建
     */
    fun fetchQrCode(params: Map<String, Any>) {
        // params reaches the repository unchanged. This class adds and checks no keys, so callers
        // own its contents.
        launchToLiveData(
            block  = { mRepository.fetchQrCode(params) },
            liveData = qrCodeInfo,
            isShowLoading = true
        )
    }
}
