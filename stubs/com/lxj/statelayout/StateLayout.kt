// Stand-in for StateLayout (com.lxj.statelayout; com.github.li-xiaojun:StateLayout is not served by
// the registry). A FrameLayout that wraps a content view and switches it with a loading, empty or
// error view. Layouts come from config(...) or StateLayoutConfig.init(...); without either, plain
// Android views are used (a ProgressBar, and a TextView for empty and error).
package com.lxj.statelayout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

enum class State { None, Loading, Empty, Error, Content }

/** App-wide default layouts, used where a StateLayout's config gives none. */
object StateLayoutConfig {
    var loadingLayoutId = 0
    var emptyLayoutId = 0
    var errorLayoutId = 0
    var emptyText = "暂无数据"
    var errorText = "加载失败"

    fun init(loadingLayoutId: Int? = null, emptyLayoutId: Int? = null, errorLayoutId: Int? = null) {
        loadingLayoutId?.let { this.loadingLayoutId = it }
        emptyLayoutId?.let { this.emptyLayoutId = it }
        errorLayoutId?.let { this.errorLayoutId = it }
    }
}

class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var state = State.None
        private set
    var loadingView: View? = null
        private set
    var emptyView: View? = null
        private set
    var errorView: View? = null
        private set
    var contentView: View? = null
        private set

    private var loadingLayoutId = StateLayoutConfig.loadingLayoutId
    private var emptyLayoutId = StateLayoutConfig.emptyLayoutId
    private var errorLayoutId = StateLayoutConfig.errorLayoutId
    private var noEmptyAndError = false
    private var enableTouchWhenLoading = false
    private var defaultShowLoading = false
    private var retryAction: ((View) -> Unit)? = null

    /**
     * useContentBgWhenLoading, enableLoadingShadow and showLoadingOnce are accepted but never read
     * here, whereas the library uses them to give the loading view the content's background, to
     * add a translucent shadow behind it and to show loading only the first time.
     */
    fun config(
        loadingLayoutId: Int? = null,
        emptyLayoutId: Int? = null,
        errorLayoutId: Int? = null,
        useContentBgWhenLoading: Boolean? = null,
        enableLoadingShadow: Boolean? = null,
        enableTouchWhenLoading: Boolean? = null,
        defaultShowLoading: Boolean? = null,
        noEmptyAndError: Boolean? = null,
        showLoadingOnce: Boolean? = null,
        retryAction: ((errView: View) -> Unit)? = null
    ): StateLayout {
        loadingLayoutId?.let { this.loadingLayoutId = it; loadingView?.let(::removeView); loadingView = null }
        emptyLayoutId?.let { this.emptyLayoutId = it; emptyView?.let(::removeView); emptyView = null }
        errorLayoutId?.let { this.errorLayoutId = it; errorView?.let(::removeView); errorView = null }
        enableTouchWhenLoading?.let { this.enableTouchWhenLoading = it }
        defaultShowLoading?.let { this.defaultShowLoading = it }
        noEmptyAndError?.let { this.noEmptyAndError = it }
        retryAction?.let { this.retryAction = it }
        if (contentView != null) prepareStateViews()
        return this
    }

    /** Puts this layout in the place of [view] in its parent and holds [view] as the content. */
    fun wrap(view: View?): StateLayout {
        if (view == null) return this
        val parent = view.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(view)
            val lp = view.layoutParams
            parent.removeView(view)
            parent.addView(this, index, lp)
        }
        contentView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        prepareStateViews()
        if (defaultShowLoading) showLoading() else showContent()
        return this
    }

    /** Wraps the activity's content view. */
    fun wrap(activity: Activity): StateLayout =
        wrap((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))

    private fun prepareStateViews() {
        if (loadingView == null) loadingView = make(loadingLayoutId) { defaultLoading() }
        if (!noEmptyAndError) {
            if (emptyView == null) emptyView = make(emptyLayoutId) { defaultText(StateLayoutConfig.emptyText) }
            if (errorView == null) errorView = make(errorLayoutId) { defaultText(StateLayoutConfig.errorText) }
            errorView?.let { v -> retryAction?.let { action -> v.setOnClickListener { action(v) } } }
        }
    }

    private fun make(layoutId: Int, fallback: () -> View): View {
        val v = if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, false) else fallback()
        v.visibility = View.GONE
        addView(v)
        return v
    }

    private fun defaultLoading(): View = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun defaultText(text: String): View = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        this.text = text
    }

    private fun switchTo(newState: State, shown: View?) {
        state = newState
        for (v in listOf(loadingView, emptyView, errorView)) {
            if (v != null) v.visibility = if (v === shown) View.VISIBLE else View.GONE
        }
        contentView?.visibility = if (shown == null || newState == State.Content) View.VISIBLE else View.INVISIBLE
        shown?.bringToFront()
        if (newState == State.Loading) {
            loadingView?.isClickable = !enableTouchWhenLoading
        }
    }

    fun showLoading(): StateLayout { switchTo(State.Loading, loadingView); return this }

    fun showContent(): StateLayout { switchTo(State.Content, null); return this }

    fun showEmpty(): StateLayout {
        if (noEmptyAndError) showContent() else switchTo(State.Empty, emptyView)
        return this
    }

    fun showError(): StateLayout {
        if (noEmptyAndError) showContent() else switchTo(State.Error, errorView)
        return this
    }
}
