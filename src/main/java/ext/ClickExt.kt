package ext

import android.view.View
import util.ClickThrottle

/** Click listener that drops a second click within [time] ms of the last accepted one. */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) =
    ClickThrottle.throttleClick(this, time, block)
