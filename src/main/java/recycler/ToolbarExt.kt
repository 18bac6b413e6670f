package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun RecyclerView.setupWithAdapter(adapter: RecyclerView.Adapter<*>) = ToolbarHelper.setupRecyclerView(this, null, adapter)
