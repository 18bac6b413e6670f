package p5

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Pictures kept by the app: saved into its cache folders, copied into the phone's photo album
 * (Pictures/<app>), downloaded from an address. Slow work runs on a background thread; listeners
 * are called on the main thread.
 */
object StorageUtils {

    /** Outcome of [saveBitmap] to a folder. */
    interface SaveListener {
        fun onSaved(path: String)
        fun onFailure()
    }

    /** Outcome of [download]. */
    interface DownloadListener {
        fun onSuccess(absolutePath: String)
        fun onError()
    }

    private val main = Handler(Looper.getMainLooper())

    /** The address of a server picture given as a relative [path]: base/[folder]/path. */
    @JvmStatic
    fun buildPath(path: String, baseUrl: String, folder: String): String =
        "${baseUrl.trimEnd('/')}/$folder/${path.trimStart('/')}"

    /** Writes [bitmap] as a PNG into [dir]/[folder]/<time>.png and reports the file to [listener]. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, dir: String, folder: String, listener: SaveListener) {
        Thread {
            val file = File(File(dir, folder).apply { mkdirs() }, "${System.currentTimeMillis()}.png")
            val ok = try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Exception) {
                false
            }
            main.post { if (ok) listener.onSaved(file.path) else listener.onFailure() }
        }.start()
    }

    /** Puts [bitmap] into the photo album as [displayName]; true when it was stored. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, displayName: String): Boolean =
        insertIntoAlbum(context, displayName) { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }

    /** Copies the picture file [path] into the photo album as [displayName]. */
    @JvmStatic
    fun saveToAlbum(context: Context, path: String, displayName: String): Boolean =
        insertIntoAlbum(context, displayName) { out -> File(path).inputStream().use { it.copyTo(out) }; true }

    @JvmStatic
    fun saveFile(context: Context, path: String, displayName: String): Boolean = saveToAlbum(context, path, displayName)

    /** Downloads [url] into [dir]/[folder] (keeping its file name) and reports to [listener]. */
    @JvmStatic
    fun download(url: String, dir: String, folder: String, listener: DownloadListener) {
        Thread {
            val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "${System.currentTimeMillis()}" }
            val file = File(File(dir, folder).apply { mkdirs() }, name)
            val ok = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) false
                    else {
                        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                        true
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                false
            }
            main.post { if (ok) listener.onSuccess(file.absolutePath) else listener.onError() }
        }.start()
    }

    private fun insertIntoAlbum(context: Context, displayName: String, write: (java.io.OutputStream) -> Boolean): Boolean {
        return try {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeOf(displayName))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val ok = try {
                resolver.openOutputStream(uri)?.use { write(it) } ?: false
            } catch (e: Exception) {
                false
            }
            if (!ok) resolver.delete(uri, null, null)
            ok
        } catch (e: Exception) {
            false
        }
    }

    private fun mimeOf(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        else -> "image/png"
    }
}
