package util

import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation from a fragment of a navigation graph. Forward moves are guarded: an action that the
 * current destination does not have (a second tap after the first already navigated) is logged
 * and ignored instead of crashing. Back moves leave the activity when the graph has nothing left.
 */
object NavigationHelper {

    private const val TAG = "NavigationHelper"

    private fun controller(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = go(fragment) { it.navigate(directions) }

    @JvmStatic
    fun navigate(fragment: Fragment, @IdRes actionId: Int) = go(fragment) { it.navigate(actionId) }

    /** Runs the action [actionId] with the destination's arguments [args]. */
    @JvmStatic
    fun navigate(fragment: Fragment, @IdRes actionId: Int, args: android.os.Bundle) =
        go(fragment) { it.navigate(actionId, args) }

    /** Navigates with a slide from the right (and back to the right on return). */
    @JvmStatic
    fun navigateWithAnim(fragment: Fragment, directions: NavDirections) = go(fragment) {
        it.navigate(
            directions, NavOptions.Builder()
                .setEnterAnim(android.R.anim.slide_in_left)
                .setExitAnim(android.R.anim.fade_out)
                .setPopEnterAnim(android.R.anim.fade_in)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .build()
        )
    }

    @JvmStatic
    fun navigateTo(fragment: Fragment, @IdRes actionId: Int) = navigate(fragment, actionId)

    @JvmStatic
    fun navigateTo(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateById(fragment: Fragment, @IdRes actionId: Int) = navigate(fragment, actionId)

    @JvmStatic
    fun navigateAction(fragment: Fragment, @IdRes actionId: Int) = navigate(fragment, actionId)

    @JvmStatic
    fun navigateAction(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateDirections(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    /** Opens a web page destination given by [directions]. */
    @JvmStatic
    fun openWeb(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    /** Opens the settings help page given by [directions]. */
    @JvmStatic
    fun goSetting(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    /** One step back in the graph; finishes the activity when this is the graph's first screen. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        val popped = try {
            controller(fragment).navigateUp()
        } catch (e: IllegalStateException) {
            false
        }
        if (!popped) fragment.activity?.finish()
    }

    @JvmStatic
    fun navigateUp(fragment: Fragment) = navigateBack(fragment)

    @JvmStatic
    fun popBack(fragment: Fragment) = navigateBack(fragment)

    @JvmStatic
    fun goBack(fragment: Fragment) = navigateBack(fragment)

    private fun go(fragment: Fragment, move: (NavController) -> Unit) {
        try {
            move(controller(fragment))
        } catch (e: IllegalArgumentException) {
            // The current destination has no such action: the move already happened.
            Log.w(TAG, "navigation ignored: ${e.message}")
        } catch (e: IllegalStateException) {
            Log.w(TAG, "no navigation controller: ${e.message}")
        }
    }
}
