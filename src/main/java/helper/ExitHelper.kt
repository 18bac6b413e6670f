package helper

import androidx.fragment.app.Fragment
import utils.LoadingUtils

object ExitHelper {
    /** Hides the page's loading indicator (ui.notification.hidePreloader); the page stays. */
    @JvmStatic
    fun exit(fragment: Fragment) {
        LoadingUtils.hide(fragment)
    }
}
