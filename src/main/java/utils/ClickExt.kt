package utils

import android.view.View
import util.ClickThrottle

// Throttled click listeners: a second click within the interval (ms) of the last accepted one is
// dropped. All share util.ClickThrottle's per-view click times.
fun <T : View> T.throttleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.clickWithThrottle(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.clickDelay(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, time, block)

/** Last accepted click time of this view (ms), 0 if none. */
var View.lastClickTime: Long
    @JvmName("lastClickTimeOf") get() = ClickThrottle.getLastClickTime(this)
    @JvmName("lastClickTimeSet") set(value) = ClickThrottle.setLastClickTime(this, value)
