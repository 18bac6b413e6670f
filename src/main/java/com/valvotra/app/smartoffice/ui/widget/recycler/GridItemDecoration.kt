package com.valvotra.app.smartoffice.ui.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: [spacing] px between columns and between rows, none on
 * the outer edges. Made with [Builder].
 */
class GridItemDecoration private constructor(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each cell gives up the same width, so the cells stay equal.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position >= spanCount) spacing else 0
    }

    class Builder(private val context: Context) {
        private var spacing = 0

        /** The gap, from a dimension resource. */
        fun spacing(@DimenRes res: Int) = apply { spacing = context.resources.getDimensionPixelSize(res) }

        fun build() = GridItemDecoration(spacing)
    }
}
