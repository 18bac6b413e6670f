/*
 * Forwards image compression results to an optional key-value callback. Success passes the source
 * with the compressed file's absolute path, and failure passes the source with null; a null
 * listener makes both do nothing.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

class ImageCompressListener(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, error: Throwable?) {
        listener?.onCallback(source, null)
    }

}
