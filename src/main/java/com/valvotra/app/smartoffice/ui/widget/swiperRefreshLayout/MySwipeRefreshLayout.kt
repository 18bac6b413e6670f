package com.valvotra.app.smartoffice.ui.widget.swiperRefreshLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Pull-to-refresh layout whose pull starts only after a set distance, so a sideways swipe in the
 * content (a banner, a pager) is not taken for a pull.
 */
class MySwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    /** Distance in pixels a finger must move down before the pull starts. */
    fun setTouchSlop(slop: Int) {
        touchSlop = slop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = ev.y - startY
                if (dx > abs(dy) || dy < touchSlop) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
