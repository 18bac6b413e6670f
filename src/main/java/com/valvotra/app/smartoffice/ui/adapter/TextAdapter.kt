/*
 * Shows plain strings in a RecyclerView, with each string bound to the text variable of one
 * inflated row. VH inflates the row when it is created, and onBindViewHolder fills it for each
 * position.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.databinding.ItemTextBinding

class TextAdapter(
    data: MutableList<String>
) : BaseQuickAdapter<String, TextAdapter.VH>(data) {

    /**
     * A null string sets nothing, so a reused row keeps its previous text.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let { holder.binding.text = it }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemTextBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ):RecyclerView.ViewHolder(binding.root)

}
