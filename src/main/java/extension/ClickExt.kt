package extension

import android.view.View
import util.ClickThrottle

/** Click listener that drops repeated clicks within [intervalMillis] (default 500 ms). */
fun <T : View> T.setPreventFastClickListener(intervalMillis: Long = 500, block: (T) -> Unit) =
    ClickThrottle.throttleClick(this, intervalMillis, block)
