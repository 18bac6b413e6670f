/*
 * Displays strings as rows of the ItemTextAndArrow layout, binding each string to the row's text
 * variable. The library creates a VH for each row it needs and calls onBindViewHolder to set the
 * string for each position.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.databinding.ItemTextAndArrowBinding

class TextAndArrowAdapter(
    data: MutableList<String>
) : BaseQuickAdapter<String, TextAndArrowAdapter.VH>(data) {

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let { holder.binding.text = it }
    }

    /**
     * Context and viewType go unused, so every row comes from the same layout built by VH.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemTextAndArrowBinding = ItemTextAndArrowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ):RecyclerView.ViewHolder(binding.root)

}
