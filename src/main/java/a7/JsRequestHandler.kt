package a7

import bridge.JsCallback
import bridge.MessageHandler
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.toJson
import util.JsonHelper
import java.lang.reflect.ParameterizedType

/**
 * One JS API of the web page screen, registered on the BridgeWebView under its name. The page's
 * data is read into the request type the subclass names (`object : JsRequestHandler<Req?>()`);
 * a non-null result of [handle] is the answer at once, null means the handler answers later
 * through the callback.
 */
abstract class JsRequestHandler<T> : MessageHandler {

    abstract fun handle(request: T, function: JsCallback): BaseJsResult<*>?

    override fun handle(data: String?, callback: JsCallback?) {
        val reply = callback ?: JsCallback { }
        val result = handle(parseRequest(data), reply)
        if (result != null) {
            reply.onResult(result.toJson())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseRequest(data: String?): T {
        if (data.isNullOrBlank()) return null as T
        return try {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            JsonHelper.moshi().adapter<Any>(type).lenient().fromJson(data) as T
        } catch (e: Exception) {
            e.printStackTrace()
            null as T
        }
    }
}
