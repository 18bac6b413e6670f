package com.valvotra.app.smartoffice.ext

import android.view.View
import util.ClickThrottle

/** Throttled click listener: a second click within [interval] ms is dropped. */
fun <T : View> T.onClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)

/** Throttled click listener: a second click within [interval] ms is dropped. */
fun <T : View> T.setOnThrottledClickListener(interval: Long = 500, block: (T) -> Unit) =
    ClickThrottle.throttleClick(this, interval, block)

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}
