/*
 * Luban compression listener that reads the compressed image into memory and Base64-encodes it. It
 * then sends the result to the page as a JSON BaseJsResult through the JsCallback. A read failure,
 * an exception or a compression error is answered with the USER_CANCEL code instead.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.util.Base64
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBase64nfo
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.toJson
import java.io.File
import java.io.FileInputStream
import bridge.JsCallback
import top.zibin.luban.OnNewCompressListener

class ImageCompressCallback(private val callback: JsCallback) : OnNewCompressListener {

    override fun onStart() {}

    override fun onSuccess(source: String, compressFile: File) {
        // 成功
        // 解析 file 为 base64 字符串，返回 json string
        try {
            val fis = FileInputStream(compressFile)
            // The buffer is sized from the file length, so the whole compressed image is held in
            // memory at once.
            val buffer = ByteArray(compressFile.length().toInt())
            // runCatching catches failures in read and close, which the isFailure branch reports.
            // An exception from opening the file or allocating the buffer lands in the catch
            // block.
            val result = kotlin.runCatching {
                fis.read(buffer, 0, buffer.size)
                fis.close()
            }
            if (result.isSuccess) {
                val encoded = Base64.encode(buffer, Base64.DEFAULT)
                val encodedString = String(encoded)
                callback.onResult(BaseJsResult(data = JsBase64nfo(encodedString)).toJson())
            }
            if (result.isFailure) {
                val code = JsSDKResultCode.USER_CANCEL
                callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
            }
        } catch (e: Exception) {
            val code = JsSDKResultCode.USER_CANCEL
            callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
        }
    }

    /**
     * The source path and the error are not passed on. The page only receives the USER_CANCEL code
     * and message.
     */
    override fun onError(source: String, e: Throwable?) {
        // 失败
        val code = JsSDKResultCode.USER_CANCEL
        callback.onResult(BaseJsResult(code.code, code.message, null).toJson())
    }

}
