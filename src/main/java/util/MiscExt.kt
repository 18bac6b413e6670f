package util

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.UUID

/** Focuses this field and opens the soft keyboard for it. */
fun View.focus() = ToolbarHelper.showKeyboard(this)

/** Opens [url] in the browser. */
fun Context.openWebPage(url: String) = ToolbarHelper.openUrl(this, url)

/** A stable UUID derived from this device id (the same id always gives the same UUID). */
fun String.toUuid(): String = UUID.nameUUIDFromBytes(toByteArray(Charsets.UTF_8)).toString()

/** True when the device has a fingerprint sensor. */
fun hasFingerprintFeature(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

/** The file name of this path or url: the part after the last '/'. */
fun String.fileName(): String = substringAfterLast('/')

/** Closes the soft keyboard that this view's window shows. */
fun View.hideInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
