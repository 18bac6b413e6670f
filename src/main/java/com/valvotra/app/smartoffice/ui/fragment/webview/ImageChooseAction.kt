/*
 * Turns a page's image-choose request into a gallery picker session and sends the picked files to
 * the page through ImagePickCallback. The optional crop and compress engines are set on the
 * selector before forResult starts it. The picker then calls cropImage and compressImages during
 * selection.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.content.Context
import android.net.Uri

import androidx.fragment.app.Fragment

import b8.MediaImageEngine
import b8.MediaSandboxEngine

import com.valvotra.app.smartoffice.data.bean.JsImageChooseRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.ArrayList

import config.ApiConfig

import bridge.JsCallback

import top.zibin.luban.Luban

class ImageChooseAction(
    private val request: JsImageChooseRequest?,
    private val fragment: WebviewFragment,
    private val callback: JsCallback
) : () -> Unit {
    override fun invoke() {
        // With no request, the picker never opens and the callback is never called.
        if (request == null) return

        // The camera entry appears only when types contains "camera".
        val enableCamera = request.types.contains("camera")
        // Cropping forces a single pick, so max 9 with crop on becomes 1.
        val maxSelect = if (request.crop) 1 else request.max
        val selector = PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(MediaImageEngine())
            .isGif(true)
            .isWebp(true)
            .isBmp(true)
            .setMaxSelectNum(maxSelect)
            .isDisplayCamera(enableCamera)
            .setSandboxFileEngine(MediaSandboxEngine())

        if (request.crop) {
            selector.setCropEngine { fragment, srcUri, destinationUri, dataSources, requestCode ->
                cropImage(request, fragment, srcUri, destinationUri, dataSources, requestCode)
            }
        }

        if (request.compress) {
            selector.setCompressEngine(CompressFileEngine { context, source, listener ->
                compressImages(fragment, context, source, listener)
            })
        }

        selector.forResult(ImagePickCallback(callback))
    }

    companion object {
        private fun cropImage(
            request: JsImageChooseRequest,
            fragment: Fragment,
            srcUri: Uri,
            outputUri: Uri,
            dataSources: ArrayList<String>,
            requestCode: Int
        ) {
            val filePathName =
                "${ApiConfig.cachePath()}/crop_${System.currentTimeMillis()}.png"
            // The crop is written to its own timestamped PNG in the cache path, not to the
            // outputUri the picker passes in.
            val options = UCrop.of(srcUri, Uri.fromFile(File(filePathName)), dataSources)
            // The size and ratio are set only when both width and height are given. For example,
            // 300 by 200 caps the output at 300x200 and locks a 1.5 ratio.
            if (request.width != null && request.height != null) {
                options.withMaxResultSize(request.width!!, request.height!!)
                    .withAspectRatio(request.width!!.toFloat(), request.height!!.toFloat())
            }
            // Passing the fragment and requestCode sends the crop result back to that fragment.
            options.start(fragment.requireActivity(), fragment, requestCode)
        }

        private fun compressImages(
            fragment: WebviewFragment,
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // The fragment's activity is used instead of the context passed in. Luban leaves files
            // under 100 KB uncompressed and writes its output to the cache path.
            Luban.with(fragment.mActivity)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(ApiConfig.cachePath())
                .setCompressListener(ImageCompressListener(listener))
                .launch()
        }
    }
}
