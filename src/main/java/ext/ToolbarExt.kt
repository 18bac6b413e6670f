package ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvotra.app.smartoffice.R
import util.ToolbarHelper

// Toolbar and list set-up; see util.ToolbarHelper. Fragment.xxx(toolbar): the toolbar sits below the
// status bar; Toolbar.xxx(title, titleView) { back }: title shown, navigation runs back;
// RecyclerView.xxx(...): layout manager (vertical list by default) and adapter.
fun Fragment.initToolbar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.setup(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.initTitleBar(toolbar: View) = ToolbarHelper.initToolbar(this, toolbar)
fun Fragment.initToolbar(toolbar: View, darkFont: Boolean, @ColorRes statusBarColor: Int) =
    ToolbarHelper.initToolbar(this, toolbar, darkFont, statusBarColor)
fun Toolbar.initBackView(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.initTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setupTitle(title: CharSequence?, titleView: View?, onBack: (View) -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0) { onBack(this) }
fun Toolbar.setNavigationClick(onClick: () -> Unit) = ToolbarHelper.setNavigationClick(this, onClick)
fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, layoutManager, adapter)
fun RecyclerView.setupRecycler(adapter: RecyclerView.Adapter<*>) = ToolbarHelper.setupRecyclerView(this, null, adapter)
fun RecyclerView.initAdapter(adapter: RecyclerView.Adapter<*>) = ToolbarHelper.setupRecyclerView(this, null, adapter)

/** Centre title [title] in [titleView]; the navigation button runs [onNavigationClick]. */
fun Toolbar.showCenterToolBar(title: CharSequence?, titleView: View?, onNavigationClick: () -> Unit) =
    ToolbarHelper.setTitle(this, title, titleView, 0, onNavigationClick)

/**
 * Title [title] (the toolbar's own title) and, when [right] is given, a right-hand action with that
 * icon; both the navigation button and the right action run [onClick].
 */
fun Toolbar.initToolbar(title: CharSequence?, @androidx.annotation.DrawableRes right: Int = 0, onClick: () -> Unit) {
    this.title = title
    ToolbarHelper.setNavigationClick(this, onClick)
    if (right != 0) setRightMenu("", null, right, onClick)
}

/**
 * A right-hand toolbar action: [text] (shown when no icon; an untitled close cross says 关闭),
 * optional [iconDrawable] or [iconRes]; tapping it runs [onClick].
 */
fun Toolbar.setRightMenu(
    text: CharSequence?,
    iconDrawable: android.graphics.drawable.Drawable?,
    @androidx.annotation.DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    val item = menu.add(if (text.isNullOrEmpty() && iconRes == R.drawable.ic_delete) "关闭" else text ?: "")
    when {
        iconDrawable != null -> item.icon = iconDrawable
        iconRes != 0 -> item.setIcon(iconRes)
    }
    item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
    item.setOnMenuItemClickListener { onClick(); true }
}

/** Concatenated adapters (a QuickAdapterHelper's adapter), as a vertical list. */
fun RecyclerView.setUpWithConcatAdapter(adapter: RecyclerView.Adapter<*>) =
    ToolbarHelper.setupRecyclerView(this, null, adapter)

/** One step back in the navigation graph. */
fun Fragment.navgator() = util.NavigationHelper.navigateBack(this)
