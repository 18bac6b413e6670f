package util

import android.view.View
import util.ClickThrottle

// Throttled click listeners: a second click within the interval (ms) of the last accepted one is
// dropped. All share util.ClickThrottle's per-view click times.
fun <T : View> T.click(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.singleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.clicks(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.noRepeatClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.throttleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.setOnClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, time, block)
fun <T : View> T.setOnDebouncingClickListener(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.setOnSafeClickListener(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)

/** Last accepted click time of this view (ms), 0 if none. */
var View.lastClickTime: Long
    @JvmName("lastClickTimeOf") get() = ClickThrottle.getLastClickTime(this)
    @JvmName("lastClickTimeSet") set(value) = ClickThrottle.setLastClickTime(this, value)

/** Last accepted click time of this view (ms), 0 if none. */
fun View.lastClickTime(): Long = ClickThrottle.getLastClickTime(this)

/** Records [time] as this view's last accepted click. */
fun View.setLastClickTime(time: Long) = ClickThrottle.setLastClickTime(this, time)
