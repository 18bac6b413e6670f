/*
 * A throttled click listener and fragment navigation, each forwarding to util.ClickThrottle or
 * util.NavigationHelper.
 */
package extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import util.ClickThrottle
import util.NavigationHelper

/** Throttled click listener; see util.ClickThrottle. */
fun <T : View> T.setOnClickExt(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)

// Navigation; see util.NavigationHelper.
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
/**
 * Takes an action id instead of NavDirections.
 */
fun Fragment.navigate(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateBack() = NavigationHelper.navigateBack(this)
/**
 * Same call as navigateBack; the two behave alike.
 */
fun Fragment.navigateUp() = NavigationHelper.navigateBack(this)
