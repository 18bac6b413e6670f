package ktx

import android.view.View
import util.ClickThrottle

// Throttled click listeners: a second click within the interval (ms) of the last accepted one is
// dropped. All share util.ClickThrottle's per-view click times.
fun <T : View> T.singleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
