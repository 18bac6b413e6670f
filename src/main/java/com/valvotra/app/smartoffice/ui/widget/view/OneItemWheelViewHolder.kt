/*
 * Looks up the row TextView once per holder and binds each Item by showing its text, leaving the
 * id unused for display.
 */
package com.valvotra.app.smartoffice.ui.widget.view

import android.view.View
import android.widget.TextView

import com.valvotra.app.smartoffice.R

import sh.tyy.wheelpicker.core.BaseWheelPickerView

/**
 * 单个字符串选择器
 */
class OneItemWheelViewHolder(itemView: View) : BaseWheelPickerView.ViewHolder<OneItemWheelPickerView.Item>(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text_view)

    override fun onBindData(data: OneItemWheelPickerView.Item) {
        textView.text = data.text
    }

}
