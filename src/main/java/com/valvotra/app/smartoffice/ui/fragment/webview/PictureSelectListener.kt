/*
 * Reports a picture selection to the page as a JSON result with the first picked item's file name,
 * path and size. An empty result or a cancel sends nothing to the callback.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.toJson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import util.FileUtils
import bridge.JsCallback

class PictureSelectListener(private val callback: JsCallback) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            // Only result[0] is used, and any further selected items are ignored.
            val name = FileUtils.getFileNameFromPath(result[0].availablePath)
            val filePath = result[0].availablePath
            // File.length() gives 0 for a path that does not exist, so fileSize can be 0.
            val size = File(filePath).length()
            val jsFileInfo = JsFileInfo(fileName = name, filePath = filePath, fileSize = size)
            callback.onResult(BaseJsResult(data = jsFileInfo).toJson())
        }
    }

    override fun onCancel() {
    }
}
