package utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ToolbarHelper {
    /**
     * Called when a screen pauses: closes the soft keyboard and clears the focused field, so the
     * keyboard of a left screen does not stay over the next one.
     */
    @JvmStatic
    fun reset(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
