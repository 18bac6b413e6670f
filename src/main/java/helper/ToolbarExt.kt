package helper

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.setupStatusBar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Toolbar.initTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setupTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.toolbarBack(onBack: () -> Unit) = ToolbarHelper.setNavigationClick(this, onBack)
