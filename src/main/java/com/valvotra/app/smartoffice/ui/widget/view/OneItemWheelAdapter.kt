/*
 * Builds the wheel's rows in code, with no layout file: each call makes a centred 16sp dark
 * TextView with the id R.id.text_view, gives it full width and a fixed height, and wraps it in a
 * OneItemWheelViewHolder.
 */
package com.valvotra.app.smartoffice.ui.widget.view

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.valvotra.app.smartoffice.R

import sh.tyy.wheelpicker.core.BaseWheelPickerView

/**
 * Rows of a one-column wheel: each [OneItemWheelPickerView.Item] shows its text centred in a
 * 40dp row; set [values] to fill the wheel.
 */
class OneItemWheelAdapter :
    BaseWheelPickerView.Adapter<OneItemWheelPickerView.Item, OneItemWheelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneItemWheelViewHolder {
        // The row height is 40dp in pixels, with any fraction cut off by the cast: a density of
        // 3.0 gives 120 px, and 2.625 gives 105 px.
        val density = parent.resources.displayMetrics.density
        val row = TextView(parent.context).apply {
            id = R.id.text_view
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#1F2329"))
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt()
            )
        }
        return OneItemWheelViewHolder(row)
    }
}
