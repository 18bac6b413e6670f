/*
 * Binds DeviceApp entries to ItemDeviceAppBinding rows: each VH inflates its own binding from the
 * parent's context, and onBindViewHolder passes a non-null item straight to it, leaving layout
 * logic to data binding.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.databinding.ItemDeviceAppBinding

/**
 * Defaults to an empty list, so the adapter can be created before any DeviceApp items exist.
 */
class HomeDeviceAppAdapter(data: List<DeviceApp> = emptyList()) :
    BaseQuickAdapter<DeviceApp, HomeDeviceAppAdapter.VH>(data) {

    class VH(parent: ViewGroup, val binding: ItemDeviceAppBinding = ItemDeviceAppBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: DeviceApp?) {
        item?.let {
            holder.binding.deviceApp = it
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
