/*
 * Backs the signed-in user's own profile by loading user info, uploading an avatar as a multipart
 * request, and submitting profile updates. Load and upload hand their LiveData to
 * launchToLiveData, which delivers the fetched or uploaded result there. The update posts true to
 * a flag on success. The UI reads all three through read-only LiveData.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.MineInfoRepository
import com.valvotra.app.mvvm_core.base.livedata.BooleanLiveData
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import config.ApiConfig

class MineInfoViewModel(private val repository: MineInfoRepository) : BaseViewModel() {


    private val updateSuccess = BooleanLiveData()   // 更新用户信息成功
    /**
     * This is a private read-only alias of the same object, and updateSuccessLiveData exposes it
     * again, so both observe one flag.
     */
    private val updateSuccessLive: LiveData<Boolean> = updateSuccess
    private val uploadFile = MutableLiveData<UploadFileInfo>()  // 文件上传成功
    private val userInfo = MutableLiveData<UserInfo>()

    val uploadFileInfo:LiveData<UploadFileInfo>
        get() = uploadFile
    val userInfoLive: LiveData<UserInfo>
        get()=userInfo
    val updateSuccessLiveData: LiveData<Boolean>
        get()=updateSuccessLive



    /**
     * isShowLoading is false, so this fetch runs without the loading indicator that upload and
     * update request.
     */
    fun loadUserInfo(userId: String) {
        launchToLiveData(
            block = {
                repository.getUserInfo(userId)
            },
            liveData = userInfo,
            isShowLoading = false
        )
    }

    /**
     * The endpoint is plain string concatenation, so ApiConfig.baseUrl() must end with a slash for
     * the relative path to join correctly. params and the file part are forwarded unchanged.
     */
    fun uploadAvatar(params: Map<String, RequestBody>, file: MultipartBody.Part) {
        launchToLiveData(
            block = {
                repository.uploadFile(ApiConfig.baseUrl() + "v2.0/file/upload",
                    params,
                    file)
            },
            liveData = uploadFile,
            isShowLoading = true,
        )
    }


    /**
     * 更新用户信息
     */
    fun updateUserInfo(data:Map<String, Any>){
        // data is forwarded as given, and this method sets the flag only in the success callback
        // and never resets it.
        launchRequest(
            block = {
                repository.updateUserInfo(data)
            },
            isShowLoading = true,
            success = {
                updateSuccess.postValue(true)  // 请求完成后更新用户信息成功状态
            }
        )
    }





}
