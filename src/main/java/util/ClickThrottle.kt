package util

import android.view.View
import android.widget.Checkable
import java.util.WeakHashMap

/**
 * The last accepted click time of each view, kept for as long as the view lives. Every click
 * throttle of the app (the View extensions in ext, utils, y6, common, ... and the listeners that
 * call get/setLastClickTime themselves) reads and writes this one table, so two helpers on the
 * same view agree on when it was last clicked.
 */
object ClickThrottle {

    private val lastClickTimes = WeakHashMap<Any, Long>()

    /** Time in ms of the last click recorded for [view], 0 if none. */
    @JvmStatic
    fun getLastClickTime(view: View): Long = synchronized(lastClickTimes) { lastClickTimes[view] ?: 0L }

    /** Records [time] (ms) as the last click of [view]. */
    @JvmStatic
    fun setLastClickTime(view: View, time: Long) {
        synchronized(lastClickTimes) { lastClickTimes[view] = time }
    }

    /** Same as [getLastClickTime]. */
    @JvmStatic
    fun lastClickTime(view: View): Long = getLastClickTime(view)

    /** Same as [setLastClickTime]. */
    @JvmStatic
    fun recordClickTime(view: View, time: Long) = setLastClickTime(view, time)

    /** Same as [setLastClickTime]. */
    @JvmStatic
    fun saveClickTime(view: View, time: Long) = setLastClickTime(view, time)

    /**
     * True (and the click is recorded) when [view] was not clicked within the last [intervalMillis];
     * false for a second click inside the window. Checkable views (switches, check boxes) always
     * pass, so their state never gets out of step with what the user sees.
     */
    @JvmStatic
    fun tryClick(view: View, intervalMillis: Long): Boolean =
        view is Checkable || tryClickOn(view, intervalMillis)

    /**
     * Like [tryClick] for any click source, e.g. a list adapter: one accepted item click per
     * [intervalMillis] for the whole list.
     */
    @JvmStatic
    fun tryClickOn(source: Any, intervalMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        synchronized(lastClickTimes) {
            if (now - (lastClickTimes[source] ?: 0L) < intervalMillis) return false
            lastClickTimes[source] = now
        }
        return true
    }

    /**
     * Sets a click listener on [view] that runs [block] at most once per [intervalMillis]; clicks
     * inside the window are dropped.
     */
    @JvmStatic
    fun <T : View> throttleClick(view: T, intervalMillis: Long, block: (T) -> Unit) {
        view.setOnClickListener {
            if (tryClick(view, intervalMillis)) block(view)
        }
    }
}
