package helper

import androidx.fragment.app.Fragment
import util.NavigationHelper
import utils.LoadingUtils

object ExitHelper {
    /** Leaves the page: its loading indicator is closed and the screen steps back. */
    @JvmStatic
    fun exit(fragment: Fragment) {
        LoadingUtils.hide(fragment)
        NavigationHelper.navigateBack(fragment)
    }
}
