/*
 * Reports the picker's outcome to the page. A selection becomes a list of file name, path and size
 * entries, and a cancel becomes USER_CANCEL.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.util.ArrayList

import util.FileUtils

import bridge.JsCallback

class ImagePickCallback(
    private val callback: JsCallback
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty selection still succeeds, with an empty data list.
        val fileList = ArrayList<JsFileInfo>()
        for (media in result) {
            fileList.add(
                JsFileInfo(
                    FileUtils.getFileNameFromPath(media.availablePath),
                    media.availablePath,
                    File(media.availablePath).length()
                )
            )
        }
        val response = BaseJsResult(data = fileList)
        callback.onResult(response.toJson())
    }

    override fun onCancel() {
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.USER_CANCEL.code,
                JsSDKResultCode.USER_CANCEL.message,
                null
            ).toJson()
        )
    }
}
