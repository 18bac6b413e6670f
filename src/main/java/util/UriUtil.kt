package util

import android.content.Context
import android.net.Uri
import java.io.File

/** Paths and uris of picked files; see [FileUriResolver]. */
object UriUtil {
    /** A readable local path for [uri] (content is copied into the cache). */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = FileUriResolver.resolvePath(context, uri)

    /** A file: uri for a local [path]; null for a blank path. */
    @JvmStatic
    fun parseUri(path: String?): Uri? = if (path.isNullOrBlank()) null else Uri.fromFile(File(path))

    @JvmStatic
    fun toUri(path: String?): Uri? = parseUri(path)

    @JvmStatic
    fun fromPath(path: String?): Uri? = parseUri(path)
}

/** Same as [UriUtil]. */
object FileUriUtil {
    @JvmStatic fun getPath(context: Context, uri: Uri?): String? = UriUtil.getPath(context, uri)
    @JvmStatic fun toUri(path: String?): Uri? = UriUtil.parseUri(path)
    @JvmStatic fun fromPath(path: String?): Uri? = UriUtil.parseUri(path)
}
