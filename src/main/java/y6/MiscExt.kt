package y6

import android.content.Context
import android.view.View
import android.widget.ImageView
import util.ToolbarHelper
import util.loadPicture
import java.security.MessageDigest

/** Loads the picture at [url] into this view. */
fun ImageView.loadImage(url: String?) = loadPicture(url)

/** Lower-case hex MD5 of this string's UTF-8 bytes. */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

/** Opens [url] in the browser. */
fun Context.goWeb(url: String) = ToolbarHelper.openUrl(this, url)

/** Focuses this field and opens the soft keyboard for it. */
fun View.requestInputFocus() = ToolbarHelper.showKeyboard(this)
