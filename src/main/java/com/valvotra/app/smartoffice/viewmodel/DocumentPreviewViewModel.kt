/*
 * Fetches or uploads a print file through the repository and publishes the transform result. Both
 * calls write into one LiveData, so observers see whichever call finished last and cannot tell
 * which call produced it.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.DocumentRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.PrintFileTransformModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import config.ApiConfig

class DocumentPreviewViewModel(private val mRepository: DocumentRepository) : BaseViewModel() {

    private val _fileTransformLiveData = MutableLiveData<PrintFileTransformModel>()
    val fileTransformLiveData: LiveData<PrintFileTransformModel> get() = _fileTransformLiveData

    fun fetchFileTransform(fileId: String) {
        launchToLiveData(
            { mRepository.getFileTransform("${ApiConfig.baseUrl()}1.0.0/file/$fileId") },
            _fileTransformLiveData,
            false
        )
    }

    fun uploadFile(params: Map<String, RequestBody>, file: MultipartBody.Part) {
        launchToLiveData(
            { mRepository.uploadFile("${ApiConfig.baseUrl()}1.0.0/file/upload", params, file) },
            _fileTransformLiveData,
            false
        )
    }
}
