/*
 * Receives the result of an image load: a loaded drawable becomes a bitmap that is saved as
 * "photo" under the cache path, and PhotoSaveCallback reports the save outcome through
 * saveCallback. A failed load reports OVAL_ERROR through callback. The two callbacks are separate,
 * so a load error is never sent to saveCallback.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson

import coil.target.Target

import p5.StorageUtils

import config.ApiConfig

import bridge.JsCallback

class DrawableLoadCallback(
    private val callback: JsCallback,
    private val fragment: WebviewFragment,
    private val saveCallback: JsCallback
) : Target {
    /**
     * Nothing is shown while the image loads.
     */
    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        val bitmap = result.toBitmap()
        StorageUtils.saveBitmap(
            bitmap,
            ApiConfig.cachePath(),
            "photo",
            PhotoSaveCallback(fragment, saveCallback)
        )
    }

    override fun onError(error: Drawable?) {
        callback.onResult(
            BaseJsResult(
                JsSDKResultCode.OVAL_ERROR.code,
                JsSDKResultCode.OVAL_ERROR.message,
                null
            ).toJson()
        )
    }

}
