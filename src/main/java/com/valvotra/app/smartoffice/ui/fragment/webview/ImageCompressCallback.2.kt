package com.valvotra.app.smartoffice.ui.fragment.webview

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File

import te.CompressListener

class ImageCompressCallback(
    private val listener: OnKeyValueResultCallbackListener?
) : CompressListener {
    /**
     * Nothing to do at start; only the outcome is forwarded.
     */
    override fun onStart() {
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    /**
     * A null path tells the picker this source has no compressed file.
     */
    override fun onError(source: String, e: Throwable?) {
        listener?.onCallback(source, null)
    }
}
