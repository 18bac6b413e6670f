package util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /** Shows [message] as a short toast; nothing for a null or blank message. */
    @JvmStatic
    fun showToast(message: String?, context: Context) {
        if (message.isNullOrBlank()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(content: String?, context: Context) = showToast(content, context)

    /** Toast through the application context (for callers without a Context of their own). */
    @JvmStatic
    fun show(message: String?) = showToast(message, AppContext.getContext())

    /**
     * The password as sent to the server: lower-case hex MD5 of its UTF-8 bytes; the plain
     * password never leaves the device.
     */
    @JvmStatic
    fun encryptPassword(password: String): String = digest.Md5Digest.md5(password)

    /** Same as [encryptPassword]. */
    @JvmStatic
    fun encrypt(password: String): String = encryptPassword(password)

    /** Same as [encryptPassword]. */
    @JvmStatic
    fun encode(password: String): String = encryptPassword(password)

    /** True for an http:// or https:// address. */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** True when the web view can load [url] itself (http/https), false for app schemes. */
    @JvmStatic
    fun canLoadDirectly(url: String?): Boolean = isHttpUrl(url)
}
