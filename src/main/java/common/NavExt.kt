package common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import util.NavigationHelper

// Navigation from this fragment; see util.NavigationHelper (guarded forward moves, back leaves
// the activity at the graph's first screen).
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigate(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.navigateTo(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.nav(directions: NavDirections) = NavigationHelper.navigate(this, directions)
fun Fragment.nav(@IdRes actionId: Int) = NavigationHelper.navigate(this, actionId)
fun Fragment.navigateBack() = NavigationHelper.navigateBack(this)
fun Fragment.popBack() = NavigationHelper.navigateBack(this)
