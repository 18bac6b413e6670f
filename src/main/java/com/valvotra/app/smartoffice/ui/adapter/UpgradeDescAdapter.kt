/*
 * Displays a list of strings, one data-bound row per entry, using the ItemUpgradeDesc layout.
 * Unlike the other string adapters here, it accepts any List rather than a MutableList and passes
 * it straight to BaseQuickAdapter.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.databinding.ItemUpgradeDescBinding

class UpgradeDescAdapter(
    data: List<String>
) : BaseQuickAdapter<String, UpgradeDescAdapter.VH>(data) {

    /**
     * A null entry leaves the row's text unchanged.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let { holder.binding.text = it }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)


    class VH(
        parent: ViewGroup,
        val binding: ItemUpgradeDescBinding = ItemUpgradeDescBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
