package util

import androidx.fragment.app.Fragment

object KeyboardHelper {
    /** Closes the soft keyboard of [fragment]'s screen. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.activity?.let { ToolbarHelper.reset(it) }
    }
}
