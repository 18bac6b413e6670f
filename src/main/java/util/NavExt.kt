package util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import util.NavigationHelper

// Navigation from this fragment; see util.NavigationHelper (guarded forward moves, back leaves
// the activity at the graph's first screen).
fun Fragment.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateTo(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigate(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateAction(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateAction(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateById(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateById(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateSafety(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateSafety(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateBack() = NavigationHelper.navigateBack(this)
fun Fragment.navigateUp() = NavigationHelper.navigateBack(this)
fun Fragment.pop() = NavigationHelper.navigateBack(this)
@JvmName("navigateFrom")
fun navigate(fragment: Fragment, directions: NavDirections) = NavigationHelper.navigate(fragment, directions)
@JvmName("navigateSafetyFrom")
fun navigateSafety(fragment: Fragment, directions: NavDirections) = NavigationHelper.navigate(fragment, directions)
@JvmName("navigateUpFrom")
fun navigateUp(fragment: Fragment) = NavigationHelper.navigateBack(fragment)

/** Opens the link [schema] (an app or web address) from [activity]; ignored when no app opens it. */
fun navigateSafety(activity: android.app.Activity, schema: String?) {
    if (schema.isNullOrBlank()) return
    try {
        activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(schema)))
    } catch (e: android.content.ActivityNotFoundException) {
        android.util.Log.w("NavigationHelper", "no app for $schema")
    }
}
