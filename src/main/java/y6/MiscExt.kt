package y6

import android.content.Context
import android.view.View
import android.widget.ImageView
import util.ToolbarHelper
import util.loadPicture
import digest.Md5Digest

/** Loads the picture at [url] into this view. */
fun ImageView.loadImage(url: String?) = loadPicture(url)

/** Lower-case hex MD5 of this string's UTF-8 bytes. */
fun String.md5(): String = Md5Digest.md5(this)

/** Opens [url] in the browser. */
fun Context.goWeb(url: String) = ToolbarHelper.openUrl(this, url)

/** Focuses this field and opens the soft keyboard for it. */
fun View.requestInputFocus() = ToolbarHelper.showKeyboard(this)
