/*
 * Displays HomeAppHelpData entries in a RecyclerView on top of BaseQuickAdapter:
 * onCreateViewHolder builds a VH that inflates its own ItemHomeAppHelpBinding, and
 * onBindViewHolder hands each non-null item to that binding, so the layout's data binding
 * expressions decide what each row shows.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.databinding.ItemHomeAppHelpBinding

class HomeAppHelpAdapter(data: List<HomeAppHelpData>) :
    BaseQuickAdapter<HomeAppHelpData, HomeAppHelpAdapter.VH>(data) {

    class VH(parent: ViewGroup, val binding: ItemHomeAppHelpBinding = ItemHomeAppHelpBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null item is skipped, and the row keeps whatever it last displayed.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: HomeAppHelpData?) {
        item?.let {
            holder.binding.helpData = it
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
