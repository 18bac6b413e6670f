package extension

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Toolbar.initToolbarTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }

/** One step back in the navigation graph. */
fun Fragment.popBackStack() = util.NavigationHelper.navigateBack(this)
