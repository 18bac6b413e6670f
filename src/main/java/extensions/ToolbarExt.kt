package extensions

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Toolbar.initTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setNavigation(onClick: () -> Unit) = ToolbarHelper.setNavigationClick(this, onClick)
fun RecyclerView.setupRecycler(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)
