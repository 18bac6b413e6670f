package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.valvotra.app.smartoffice.R

/**
 * The screens' toolbar, list, keyboard and link chores. Status bar: the toolbar is placed below
 * the status bar (ImmersionBar title bar) with dark status bar text. Title: the title goes into the
 * layout's title TextView (the toolbar's own title is left empty) and the navigation button / back
 * view runs the back action. Lists: a vertical LinearLayoutManager unless one is given.
 */
object ToolbarHelper {

    // ---- status bar -----------------------------------------------------------------------------

    /** Places [toolbar] below the status bar of [fragment]'s window; [darkFont] for light toolbars. */
    @JvmStatic
    @JvmOverloads
    fun initToolbar(fragment: Fragment, toolbar: View, darkFont: Boolean = true) {
        ImmersionBar.with(fragment).titleBar(toolbar).statusBarDarkFont(darkFont).init()
    }

    /** As [initToolbar], with the status bar painted [statusBarColor]. */
    @JvmStatic
    fun initToolbar(fragment: Fragment, toolbar: View, darkFont: Boolean, @ColorRes statusBarColor: Int) {
        ImmersionBar.with(fragment).titleBar(toolbar).statusBarColor(statusBarColor)
            .statusBarDarkFont(darkFont).init()
    }

    /** Places [toolbar] below the status bar of [activity]. */
    @JvmStatic
    fun initToolbar(activity: Activity, toolbar: View) {
        ImmersionBar.with(activity).titleBar(toolbar).statusBarDarkFont(true).init()
    }

    @JvmStatic fun initImmersionBar(fragment: Fragment, toolbar: View) = initToolbar(fragment, toolbar)
    @JvmStatic fun setupStatusBar(fragment: Fragment, toolbar: View) = initToolbar(fragment, toolbar)
    @JvmStatic fun setup(fragment: Fragment, toolbar: Toolbar) = initToolbar(fragment, toolbar)
    @JvmStatic fun setupToolbar(fragment: Fragment, toolbar: Toolbar) = initToolbar(fragment, toolbar)
    @JvmStatic fun init(fragment: Fragment, toolbar: Toolbar) = initToolbar(fragment, toolbar)
    @JvmStatic fun bindToolbar(fragment: Fragment, toolbar: Toolbar) = initToolbar(fragment, toolbar)

    // ---- title and back ---------------------------------------------------------------------------

    /**
     * Shows [title] and wires the back action. [view] is the layout's title TextView (it gets the
     * text) or its back button (ImageView/Button: it gets the back action, the toolbar the title);
     * [navIcon], when given, replaces the navigation icon (a close cross, saying 关闭).
     */
    @JvmStatic
    @JvmOverloads
    fun setTitle(
        toolbar: Toolbar,
        title: CharSequence?,
        view: View?,
        @DrawableRes navIcon: Int = 0,
        onBack: (() -> Unit)? = null
    ) {
        if (navIcon != 0) setCloseIcon(toolbar, navIcon)
        when (view) {
            is Button, is ImageView -> {
                toolbar.title = title
                if (onBack != null) view.setOnClickListener { onBack() }
            }
            is TextView -> {
                toolbar.title = ""
                view.text = title
            }
            else -> toolbar.title = title
        }
        if (onBack != null) setNavigationClick(toolbar, onBack)
    }

    @JvmStatic
    fun setTitle(toolbar: Toolbar, title: CharSequence?, view: View?, onBack: () -> Unit) =
        setTitle(toolbar, title, view, 0, onBack)

    @JvmStatic
    fun initTitle(toolbar: Toolbar, title: CharSequence?, view: View?, onBack: () -> Unit) =
        setTitle(toolbar, title, view, 0, onBack)

    @JvmStatic
    fun initTitle(toolbar: Toolbar, title: CharSequence?, view: View?, @DrawableRes navIcon: Int, onBack: () -> Unit) =
        setTitle(toolbar, title, view, navIcon, onBack)

    @JvmStatic
    fun setupTitle(toolbar: Toolbar, title: CharSequence?, titleTv: View?, onBack: () -> Unit) =
        setTitle(toolbar, title, titleTv, 0, onBack)

    @JvmStatic
    fun setTitleAndBack(toolbar: Toolbar, title: CharSequence?, backView: View?, onBack: () -> Unit) =
        setTitle(toolbar, title, backView, 0, onBack)

    @JvmStatic
    fun setToolbarTitle(toolbar: Toolbar, title: CharSequence?, titleTv: View?, onBack: () -> Unit) =
        setTitle(toolbar, title, titleTv, 0, onBack)

    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, title: CharSequence?, titleTv: View?, @DrawableRes navIcon: Int, onBack: () -> Unit) =
        setTitle(toolbar, title, titleTv, navIcon, onBack)

    @JvmStatic
    fun initToolbar(toolbar: Toolbar, title: CharSequence?, titleTv: View?, backAction: () -> Unit) =
        setTitle(toolbar, title, titleTv, 0, backAction)

    /** The toolbar's navigation button (the back icon, saying 返回, unless it has an icon) runs [onNavClick]. */
    @JvmStatic
    fun setNavigationClick(toolbar: Toolbar, onNavClick: () -> Unit) {
        if (toolbar.navigationIcon == null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationContentDescription(R.string.hw_camera_back)
        }
        toolbar.setNavigationOnClickListener { onNavClick() }
    }

    @JvmStatic
    fun setup(toolbar: Toolbar, onNavClick: () -> Unit) = setNavigationClick(toolbar, onNavClick)

    /** The navigation icon is [navIcon], a close cross, saying 关闭. */
    @JvmStatic
    fun setCloseIcon(toolbar: Toolbar, @DrawableRes navIcon: Int) {
        toolbar.setNavigationIcon(navIcon)
        toolbar.navigationContentDescription = "关闭"
    }

    // ---- lists ------------------------------------------------------------------------------------

    /** Gives [recycler] [adapter] and [layoutManager] (vertical list when null); returns it. */
    @JvmStatic
    @JvmOverloads
    fun setupRecyclerView(
        recycler: RecyclerView,
        layoutManager: RecyclerView.LayoutManager?,
        adapter: RecyclerView.Adapter<*>
    ): RecyclerView {
        recycler.layoutManager = layoutManager ?: LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        return recycler
    }

    @JvmStatic
    fun setupRecyclerView(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) =
        setupRecyclerView(recycler, null, adapter)

    @JvmStatic fun setup(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)
    @JvmStatic fun setup(recycler: RecyclerView, lm: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, lm, adapter)
    @JvmStatic fun setupRecycler(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)
    @JvmStatic fun initRecycler(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)
    @JvmStatic fun initRecyclerView(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)
    @JvmStatic fun initRecyclerView(recycler: RecyclerView, lm: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, lm, adapter)
    @JvmStatic fun setupList(recycler: RecyclerView, lm: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, lm, adapter)
    @JvmStatic fun setupGrid(recycler: RecyclerView, lm: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, lm, adapter)
    @JvmStatic fun instance(recycler: RecyclerView, lm: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, lm, adapter)
    @JvmStatic fun setupAdapter(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)
    @JvmStatic fun bindAdapter(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(recycler, null, adapter)

    // ---- keyboard ---------------------------------------------------------------------------------

    /** Closes the soft keyboard of the focused field of [activity] and clears the focus. */
    @JvmStatic
    fun reset(activity: Activity) {
        val focused = activity.currentFocus ?: return
        imm(activity).hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    /** Closes the soft keyboard; [context] is the screen's activity. */
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        (context as? Activity)?.let { reset(it) }
    }

    @JvmStatic fun hideSoftKeyboard(context: Context?) = hideKeyboard(context)

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.post { imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    @JvmStatic fun showSoftInput(view: View) = showKeyboard(view)

    /** A search field: single line, focused, keyboard open. */
    @JvmStatic
    fun configureEditText(editText: EditText) {
        editText.isSingleLine = true
        showKeyboard(editText)
    }

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // ---- pictures and links -----------------------------------------------------------------------

    /** Loads [url] into [imageView] cut to a circle. */
    @JvmStatic
    fun displayRoundPic(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /** Opens [url] in the browser; tells the user when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic fun openWebPage(context: Context, url: String) = openUrl(context, url)
}
