/*
 * Shows PrinterWifiInfo entries in a RecyclerView through BaseQuickAdapter. onCreateViewHolder
 * builds a VH that inflates ItemDeviceWifiBinding, and onBindViewHolder sets each entry as the
 * binding's wifiInfo variable for the layout to display.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo
import com.valvotra.app.smartoffice.databinding.ItemDeviceWifiBinding

class DeviceWifiAdapter(data: List<PrinterWifiInfo>) :
    BaseQuickAdapter<PrinterWifiInfo, DeviceWifiAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: PrinterWifiInfo?
    ) {
        item?.let {
            // This runs only for non-null entries, so a null one leaves the recycled row's
            // previous content.
            holder.binding.wifiInfo = it
        }
    }

    /**
     * The row view is inflated without attaching it, because RecyclerView adds it to the parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemDeviceWifiBinding =
            ItemDeviceWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
