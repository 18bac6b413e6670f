/*
 * Lists GroupBoundDevice entries in a RecyclerView via BaseQuickAdapter. Each VH inflates
 * ItemDeviceBinding when it is created, and onBindViewHolder passes the entry to the binding's
 * device variable so the layout fills the row.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.databinding.ItemDeviceBinding

class DeviceAdapter(data: List<GroupBoundDevice>) :
    BaseQuickAdapter<GroupBoundDevice, DeviceAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GroupBoundDevice?
    ) {
        // Assigning the variable is the only bind work. A null item changes nothing.
        item?.let { holder.binding.device = it }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemDeviceBinding =
            ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
