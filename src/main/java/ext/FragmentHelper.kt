package ext

import androidx.fragment.app.Fragment
import utils.LoadingUtils

/** The screen's modal loading indicator; see utils.LoadingUtils. */
object FragmentHelper {
    @JvmStatic fun showLoading(fragment: Fragment) = LoadingUtils.show(fragment)
    @JvmStatic fun dismissLoading(fragment: Fragment) = LoadingUtils.hide(fragment)
}
