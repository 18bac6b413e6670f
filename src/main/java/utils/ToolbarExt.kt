package utils

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Toolbar.initToolbar(onBack: () -> Unit) = ToolbarHelper.setNavigationClick(this, onBack)
fun Toolbar.setToolbar(onLeftButtonClick: () -> Unit) = ToolbarHelper.setNavigationClick(this, onLeftButtonClick)
fun Toolbar.setupToolbar(onBack: () -> Unit) = ToolbarHelper.setNavigationClick(this, onBack)
fun RecyclerView.initRecycler(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)

/** Title [title] on the toolbar, back view [backView] and navigation button run [onBack]. */
fun Toolbar.setupTitle(title: CharSequence?, backView: View?, onBack: () -> Unit) =
    ToolbarHelper.setTitle(this, title, backView, 0, onBack)
