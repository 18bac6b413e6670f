package y6

import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.setup(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.applyStatusBarPadding(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.isImmersive(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.setupToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.initToolbar(toolbar: View, darkFont: Boolean, @ColorRes statusBarColor: Int) =
    ToolbarHelper.initToolbar(this, toolbar, darkFont, statusBarColor)
fun Toolbar.initTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setToolbarLeadText(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setupTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.init(onBackActionClick: () -> Unit) = ToolbarHelper.setNavigationClick(this, onBackActionClick)
fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)
fun RecyclerView.bind(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)

/** Navigation icon [icon] (a close cross, saying 关闭; 0 keeps the current one); the navigation button runs [onBack]. */
fun Toolbar.setBackPress(@androidx.annotation.DrawableRes icon: Int = 0, onBack: () -> Unit) {
    if (icon != 0) ToolbarHelper.setCloseIcon(this, icon)
    ToolbarHelper.setNavigationClick(this, onBack)
}

/** Places [toolbar] below the status bar; [darkFont] for light toolbars. */
fun Fragment.initToolbar(toolbar: View, darkFont: Boolean) = ToolbarHelper.initToolbar(this, toolbar, darkFont)
fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>) = ToolbarHelper.setupRecyclerView(this, null, adapter)
