/*
 * Feeds a list of AdminInfo records to a RecyclerView through BaseQuickAdapter, one data-bound row
 * per record. onCreateViewHolder builds a VH that inflates its own layout, and onBindViewHolder
 * hands the record to the binding so the layout renders it.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.AdminInfo
import com.valvotra.app.smartoffice.databinding.ItemChildAdminBinding

class AdminAdapter(data: List<AdminInfo>) :
    BaseQuickAdapter<AdminInfo, AdminAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: AdminInfo?
    ) {
        item?.let { holder.binding.adminInfo = it }
    }

    /**
     * The binding is a defaulted constructor parameter, so callers pass only the parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemChildAdminBinding =
            ItemChildAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
