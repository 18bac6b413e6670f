/*
 * Short forwarding extensions for picture loading, throttled clicks, navigation and toasts, each
 * passing its arguments unchanged to one util helper.
 */
package extension

import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import util.ClickThrottle
import util.NavigationHelper
import util.ToastUtils
import util.loadPicture

/** Loads the picture at [url] into this view. */
fun ImageView.loadUrl(url: String?) = loadPicture(url)
/**
 * Same as loadUrl: both call util.loadPicture with the url as given, null included.
 */
fun ImageView.loadImage(url: String?) = loadPicture(url)

// Throttled clicks; see util.ClickThrottle.
fun <T : View> T.click(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
/**
 * Like click, clickWithThrottle and singleClick pass the interval, 500 ms unless given, to the
 * same ClickThrottle.throttleClick.
 */
fun <T : View> T.clickWithThrottle(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)
fun <T : View> T.singleClick(interval: Long = 500, block: (T) -> Unit) = ClickThrottle.throttleClick(this, interval, block)

// Navigation; see util.NavigationHelper.
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
/**
 * Action-id form; navigateTo and navigateById reach the same NavigationHelper.navigate call.
 */
fun Fragment.navigate(@IdRes action: Int) = NavigationHelper.navigate(this, action)
fun Fragment.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateTo(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateById(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
/**
 * One step back through NavigationHelper.navigateBack.
 */
fun Fragment.navigateUp() = NavigationHelper.navigateBack(this)

/** This text as a short toast. */
fun String.showToast(context: android.content.Context) = ToastUtils.showToast(this, context)
