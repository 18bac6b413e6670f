package com.valvotra.app.smartoffice.ui.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Department path ("组织 > 部门 > 小组"): each tab is one level. [addTab] appends a level and
 * selects it; [selectTab] goes back to a level and removes the ones after it; tapping a tab does
 * the same. Listeners hear of every level added and removed, so a screen can keep one child page
 * per level.
 */
class BreadCrumbsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** One level of the path; [extras] holds what the screen stored with it (e.g. "deptId"). */
    class BreadCrumbTab(val name: String, val position: Int, val extras: Map<String, Any?>) {
        fun getData(): Map<String, Any?> = extras
        fun getTag(): Any = position
        val content: String get() = name
    }

    /** Listener of the path. Every method has an empty default, so a screen overrides the ones it needs. */
    interface BreadCrumbTabListener {
        /** A level was added and is now the current one. */
        fun onTabSelected(tab: BreadCrumbTab) {}
        fun onTabAdded(tab: BreadCrumbTab) {}
        /** A level after the chosen one was removed. */
        fun onTabUnselected(tab: BreadCrumbTab) {}
        fun onTabRemoved(tab: BreadCrumbTab) {}
        /** The current level was tapped again. */
        fun onTabReselected(tab: BreadCrumbTab) {}
        fun onTabClicked(tab: BreadCrumbTab) {}
    }

    /** The same events as [BreadCrumbTabListener], with a removal called "back". */
    interface OnTabListener {
        fun onTabSelected(tab: BreadCrumbTab) {}
        fun onTabBack(tab: BreadCrumbTab) {}
        fun onTabClicked(tab: BreadCrumbTab) {}
    }

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val tabs = ArrayList<BreadCrumbTab>()
    private var tabListener: BreadCrumbTabListener? = null
    private var onTabListener: OnTabListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnTabListener(listener: BreadCrumbTabListener?) {
        tabListener = listener
    }

    fun setOnTabListener(listener: OnTabListener?) {
        onTabListener = listener
    }

    fun getTabCount(): Int = tabs.size

    fun getCurrentTab(): BreadCrumbTab? = tabs.lastOrNull()

    /** Appends a level named [name] carrying [extras] and makes it the current one. */
    fun addTab(name: String, extras: Map<String, Any?>) {
        val tab = BreadCrumbTab(name, tabs.size, HashMap(extras))
        tabs.add(tab)
        render()
        tabListener?.onTabAdded(tab)
        tabListener?.onTabSelected(tab)
        onTabListener?.onTabSelected(tab)
        post { fullScroll(FOCUS_RIGHT) }
    }

    /** Goes back to the level at [index]; the levels after it are removed, the last one first. */
    fun selectTab(index: Int) {
        if (index < 0 || index >= tabs.size) return
        if (index == tabs.size - 1) {
            val tab = tabs[index]
            tabListener?.onTabReselected(tab)
            tabListener?.onTabClicked(tab)
            onTabListener?.onTabClicked(tab)
            return
        }
        while (tabs.size > index + 1) {
            val removed = tabs.removeAt(tabs.size - 1)
            tabListener?.onTabUnselected(removed)
            tabListener?.onTabRemoved(removed)
            onTabListener?.onTabBack(removed)
        }
        render()
    }

    private fun render() {
        row.removeAllViews()
        val density = resources.displayMetrics.density
        tabs.forEachIndexed { i, tab ->
            val last = i == tabs.size - 1
            row.addView(TextView(context).apply {
                text = if (last) tab.name else tab.name + "  >"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // earlier levels are links (blue), the current level is plain text
                setTextColor(if (last) Color.parseColor("#1F2329") else Color.parseColor("#2F7CF6"))
                val pad = (8 * density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener { selectTab(i) }
            })
        }
    }

    /** The current (last) level. */
    val lastTab: BreadCrumbTab get() = tabs.last()

    /** The index of the current level. */
    val currentIndex: Int get() = tabs.size - 1

    /** Renames the level at [index] (e.g. after its department was renamed). */
    fun updateTabName(index: Int, name: String) {
        if (index < 0 || index >= tabs.size) return
        val old = tabs[index]
        tabs[index] = BreadCrumbTab(name, old.position, old.extras)
        render()
    }
}
