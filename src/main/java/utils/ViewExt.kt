package utils

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import util.ClickThrottle

/** The string read as HTML (e.g. `<b>` becomes bold). */
val String.htmlString: Spanned
    get() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Opens [url] in the browser; tells the user when no app can open it. */
fun Context.openUrl(url: String) = util.ToolbarHelper.openUrl(this, url)


/** Click listener that drops a second click within [intervalMillis] of the last accepted one. */
fun <T : View> T.setDebouncedClickListener(intervalMillis: Long = 500, block: (T) -> Unit) =
    ClickThrottle.throttleClick(this, intervalMillis, block)

/** Last click time recorded for this view (ms), 0 if none. */
fun View.getLastClickTime(): Long = ClickThrottle.getLastClickTime(this)

/** Records [time] as this view's last click. */
fun View.setLastClickTime(time: Long) = ClickThrottle.setLastClickTime(this, time)
