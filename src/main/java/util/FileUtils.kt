package util

import java.io.File
import digest.Md5Digest

/** File names, extensions and deletion for the file screens. */
object FileUtils {

    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "bmp", "gif", "webp", "heic")
    private val DOCUMENT_EXTENSIONS = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "wps", "ofd")

    /** The last path segment of a path or url, without a query or fragment ("a/b.pdf?x=1" -> "b.pdf"). */
    @JvmStatic
    fun getFileNameFromPath(path: Any?): String =
        path?.toString().orEmpty().substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')

    @JvmStatic
    fun getFileName(path: String?): String = getFileNameFromPath(path)

    /** The extension of the file name, without the dot ("b.PDF" -> "PDF"); "" when there is none. */
    @JvmStatic
    fun getExtensionName(path: String?): String {
        val name = getFileNameFromPath(path)
        val dot = name.lastIndexOf('.')
        return if (dot in 0 until name.length - 1) name.substring(dot + 1) else ""
    }

    /** A file name unique to [url] that keeps its extension: MD5 of the url + "." + extension. */
    @JvmStatic
    fun getCacheFileName(url: String?): String {
        val md5 = Md5Digest.md5(url.orEmpty())
        val extension = getExtensionName(url)
        return if (extension.isEmpty()) md5 else "$md5.$extension"
    }

    /**
     * Puts a copy of the local file [url] at [cachedPath] unless one made after the file's last change is already
     * there. True when the copy is at [cachedPath]; when the file is not there, false, and no copy is.
     */
    @JvmStatic
    fun isCachedFile(url: String?, cachedPath: String): Boolean {
        val cached = File(cachedPath)
        val source = File(url.orEmpty())
        if (!source.isFile) return false.also { cached.delete() }
        if (cached.isFile && cached.length() > 0 && cached.lastModified() > source.lastModified()) return true
        source.copyTo(cached, overwrite = true)
        return true
    }

    @JvmStatic
    fun isImageFile(name: String?): Boolean = getExtensionName(name).lowercase() in IMAGE_EXTENSIONS

    @JvmStatic
    fun isDocumentFile(name: String?): Boolean = getExtensionName(name).lowercase() in DOCUMENT_EXTENSIONS

    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isFileExists(path: String?): Boolean = fileExists(path)

    /** Deletes [file]; a folder with everything in it. True when nothing is left. */
    @JvmStatic
    fun delete(file: File): Boolean = !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun deleteFile(file: File): Boolean = delete(file)
}
