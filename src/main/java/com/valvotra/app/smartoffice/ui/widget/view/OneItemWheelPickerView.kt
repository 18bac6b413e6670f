/*
 * Provides a single-column wheel picker that creates its own adapter. It lays a rounded 38dp strip
 * across its vertical centre, inset 16dp on each side. Item pairs an id with the text the view
 * holder shows.
 */
package com.valvotra.app.smartoffice.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.dpToPx

import sh.tyy.wheelpicker.core.BaseWheelPickerView

/**
 * 单个字符串选择器
 */
class OneItemWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseWheelPickerView(context, attrs, defStyleAttr) {
    private val background = View(context)
    /**
     * Public so callers can reach the same adapter instance the picker is given in init.
     */
    val adapter = OneItemWheelAdapter()

    init {
        background.background =
            ContextCompat.getDrawable(context, R.drawable.bg_color_light_divider_corners_6)
        setAdapter(adapter)
        addView(background)
        (background.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = dpToPx(38)
            // The 16dp margins on both sides keep the highlight strip from touching the picker's
            // edges.
            lp.marginStart = dpToPx(16)
            lp.marginEnd = dpToPx(16)
            lp.gravity = Gravity.CENTER_VERTICAL
        }
    }

    data class Item(val id: String, val text: String)
}
