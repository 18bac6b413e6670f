package com.valvotra.app.smartoffice.ui.fragment.webview

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import te.j

class ImageCompressListener(private val listener: OnKeyValueResultCallbackListener?) : j {
    override fun onStart() {
    }

    /**
     * The compressed file's path is reported under the source key.
     */
    override fun a(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    /**
     * A failure still fires the callback, with a null path, so each source gets one result.
     */
    override fun b(source: String, error: Throwable?) {
        listener?.onCallback(source, null)
    }

}
