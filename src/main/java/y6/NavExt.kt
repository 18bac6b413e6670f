/*
 * Extension functions give a fragment many names for moving through its navigation graph, and each
 * one only forwards to util.NavigationHelper. Every forward variant reaches
 * NavigationHelper.navigate, except navigateWithAnim, which reaches navigateWithAnim. Every back
 * variant, including navigateUpWithAnim, reaches navigateBack. A change in the helper therefore
 * changes all the aliases at once.
 */
package y6

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import util.NavigationHelper

// Navigation from this fragment; see util.NavigationHelper (guarded forward moves, back leaves
// the activity at the graph's first screen).
fun Fragment.navigateSafely(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateSafely(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
/**
 * These overloads have the same signatures as viewext.NavExt's navigate. A file that imports both
 * packages has to choose one by explicit import, or the call is ambiguous.
 */
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigate(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateTo(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navTo(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.actionByDestId(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.actionByDestId(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.back() = NavigationHelper.navigateBack(this)
fun Fragment.navigateBack() = NavigationHelper.navigateBack(this)
fun Fragment.navigateUp() = NavigationHelper.navigateBack(this)
fun Fragment.pop() = NavigationHelper.navigateBack(this)
fun Fragment.navigateWithAnim(directions: NavDirections) = NavigationHelper.navigateWithAnim(this, directions)
fun Fragment.navigateUpWithAnim() = NavigationHelper.navigateBack(this)
