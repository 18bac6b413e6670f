package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.util.Base64
import java.io.ByteArrayOutputStream

/** A picked file's readable path; see util.UriUtil. */
object UriUtil {
    @JvmStatic fun getPath(context: Context, uri: Uri?): String? = util.UriUtil.getPath(context, uri)
}

/** The device as reported to web pages. */
object DeviceUtils {
    @JvmStatic fun getDeviceBrand(): String = Build.BRAND.orEmpty()
    @JvmStatic fun getDeviceModel(): String = Build.MODEL.orEmpty()
    @JvmStatic fun getSystemVersion(): String = Build.VERSION.RELEASE.orEmpty()
}

object AppInfoUtils {
    /** A stable id of this installation (kept in the app's preferences). */
    @JvmStatic
    fun getUuid(context: Context): String {
        val prefs = prefs.PrefsUtils.getPrefs(context)
        return prefs.getString("uuid", null)?.takeIf { it.isNotBlank() }
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }
}

object Base64Util {
    /** True for picture data rather than an address; see ext.isBase64. */
    @JvmStatic fun isBase64(text: String?): Boolean = text != null && ext.isBase64Of(text)
}

object Base64Utils {
    @JvmStatic fun encodeToString(bytes: ByteArray, flags: Int): String = Base64.encodeToString(bytes, flags)
}

object BitmapUtils {
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** JPEG bytes at [quality] (0-100). */
    @JvmStatic
    fun toBytes(bitmap: Bitmap, quality: Int): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}

object ReflectionUtils {
    @JvmStatic
    fun invokeStatic(clazz: Class<*>?, name: String, types: Array<Class<*>>, args: Array<Any?>): Any? =
        util.ReflectUtils.invokeStaticMethod(clazz, name, types, args)
}
