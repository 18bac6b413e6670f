/*
 * Shows two text wheels over a rounded 38dp highlight strip and reports both selected strings to a
 * SelectionListener whenever either wheel reports a selection. The string lists kept in fields are
 * the ones each wheel's adapter was built from, so a wheel's selected index maps straight back to
 * its string. Until setData is called both wheels hold empty adapters, and the getters and setters
 * have no data to work on.
 */
package com.valvotra.app.smartoffice.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.ViewDoubleWheelPickerBinding
import com.valvotra.app.smartoffice.ext.dpToPx

import sh.tyy.wheelpicker.core.BaseWheelPickerView
import sh.tyy.wheelpicker.core.TextWheelAdapter
import sh.tyy.wheelpicker.core.TextWheelPickerView

/**
 * 两列滚轮选择器
 */
class DoubleItemWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BaseWheelPickerView.WheelPickerViewListener {
    /**
     * Added as the first child, so the inflated wheels, added later, draw on top of it.
     */
    private val background = View(context)
    private val binding: ViewDoubleWheelPickerBinding =
        DataBindingUtil.inflate<ViewDoubleWheelPickerBinding>(
            LayoutInflater.from(context),
            R.layout.view_double_wheel_picker,
            this,
            false,
        )
    private val firstPicker: TextWheelPickerView = binding.firstPicker
    private val secondPicker: TextWheelPickerView = binding.sencondPicker
    private var firstData: List<String> = arrayListOf()
    private var secondData: List<String> = arrayListOf()
    private var listener: SelectionListener? = null

    init {
        background.background =
            ContextCompat.getDrawable(context, R.drawable.bg_color_light_divider_corners_6)
        // firstData and secondData are still empty at this point, so both wheels start with no
        // items.
        val firstAdapter =
            TextWheelAdapter().apply {
                val list = firstData.map { TextWheelPickerView.Item(it, it) }
                values = list
            }
        firstPicker.setAdapter(firstAdapter)

        val secondAdapter =
            TextWheelAdapter().apply {
                val list = secondData.map { TextWheelPickerView.Item(it, it) }
                values = list
            }
        secondPicker.setAdapter(secondAdapter)
        // FrameLayout gives the child its layout params only on addView, so they are adjusted
        // after it.
        addView(background)
        (background.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A 38dp strip at the vertical centre marks the selected row of both wheels.
            lp.height = dpToPx(38)
            lp.gravity = Gravity.CENTER_VERTICAL
        }
        addView(binding.root)
        firstPicker.setWheelListener(this)
        secondPicker.setWheelListener(this)
    }

    fun setData(
        firstData: List<String>,
        secondData: List<String>,
    ) {
        // The lists and the adapters are replaced together so an index on either wheel means the
        // same string in both places.
        this.firstData = firstData
        this.secondData = secondData
        firstPicker.setAdapter(
            TextWheelAdapter().apply { values = firstData.map { TextWheelPickerView.Item(it, it) } },
        )
        secondPicker.setAdapter(
            TextWheelAdapter().apply { values = secondData.map { TextWheelPickerView.Item(it, it) } },
        )
    }

    /**
     * The selected index is looked up directly in the list, so an index outside the list, as with
     * an empty list, throws IndexOutOfBoundsException.
     */
    fun getFirst(): String = firstData[firstPicker.getSelectedIndex()]

    fun setFirst(value: String) {
        // indexOf picks the first match when a value appears twice and returns -1 when it is
        // absent, which is passed on unchanged.
        val index = firstData.indexOf(value)
        firstPicker.setSelectedIndex(index)
    }

    fun setSecond(value: String) {
        val index = secondData.indexOf(value)
        secondPicker.setSelectedIndex(index)
    }

    fun getSecond(): String = secondData[secondPicker.getSelectedIndex()]

    fun setWheelListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Whichever wheel fired, both current values are read so the listener always gets the full
     * pair.
     */
    override fun didSelectItem(
        picker: BaseWheelPickerView,
        index: Int,
    ) {
        listener?.onSelected(getFirst(), getSecond())
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
    }

    /**
     * Applies the setting to the container and both wheels so they behave alike.
     */
    override fun setHapticFeedbackEnabled(hapticFeedbackEnabled: Boolean) {
        super.setHapticFeedbackEnabled(hapticFeedbackEnabled)
        firstPicker.setHapticFeedbackEnabled(hapticFeedbackEnabled)
        secondPicker.setHapticFeedbackEnabled(hapticFeedbackEnabled)
    }

    interface SelectionListener {
        /**
         * 被选中
         */
        fun onSelected(
            first: String,
            second: String,
        )
    }
}
