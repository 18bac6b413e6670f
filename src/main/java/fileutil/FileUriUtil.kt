package fileutil

import android.content.Context
import android.net.Uri

/** Paths and uris of picked files; see util.UriUtil. */
object FileUriUtil {
    @JvmStatic fun getPath(context: Context, uri: Uri?): String? = util.UriUtil.getPath(context, uri)
    @JvmStatic fun fromPath(path: String?): Uri? = util.UriUtil.parseUri(path)
}
