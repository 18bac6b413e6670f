/*
 * Finishes a photo save for the page. A successful cache write is copied on with
 * StorageUtils.saveFile under the file's own name, then reported as SUCCESS. A failed write is
 * reported as OVAL_ERROR.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson

import util.FileUtils
import p5.StorageUtils

import bridge.JsCallback

class PhotoSaveCallback(
    private val fragment: WebviewFragment,
    private val callback: JsCallback
) : StorageUtils.SaveListener {
    override fun onSaved(path: String) {
        val activity = fragment.mActivity
        val fileName = FileUtils.getFileNameFromPath(path)
        // SUCCESS follows as soon as this call returns, without checking any result from it.
        StorageUtils.saveFile(activity, path, fileName)
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.SUCCESS.code,
                JsSDKResultCode.SUCCESS.message,
                null
            ).toJson()
        )
    }

    override fun onFailure() {
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.OVAL_ERROR.code,
                JsSDKResultCode.OVAL_ERROR.message,
                null
            ).toJson()
        )
    }
}
