package viewext

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Toolbar.initToolbar(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.initToolbar(onBack: () -> Unit) = ToolbarHelper.setNavigationClick(this, onBack)
fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)
fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>) = ToolbarHelper.setupRecyclerView(this, null, adapter)

/** Closes the soft keyboard of this screen. */
fun android.app.Activity.closeInput() = ToolbarHelper.reset(this)

/** Focuses this field and opens the soft keyboard for it. */
fun View.showInput() = ToolbarHelper.showKeyboard(this)
