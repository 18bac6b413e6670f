package ext

import android.view.View
import util.ClickThrottle

// Throttled click listeners: a second click within the interval (ms) of the last accepted one is
// dropped. All share util.ClickThrottle's per-view click times.
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, time, block)
fun <T : View> T.debounceClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.onClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.singleDebouncingClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.setOnLimitClickListener(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.oneClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.setOnDebouncedClickListener(clickInterval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, clickInterval, block)
fun <T : View> T.throttleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)

/** Last accepted click time of this view (ms), 0 if none. */
var View.lastClickTime: Long
    get() = ClickThrottle.getLastClickTime(this)
    set(value) = ClickThrottle.setLastClickTime(this, value)
