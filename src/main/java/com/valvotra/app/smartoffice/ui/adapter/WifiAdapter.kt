/*
 * Lists Wi-Fi ScanResult objects from the Android framework in a RecyclerView. Each ScanResult is
 * handed whole to the row binding, so the row layout's binding expressions decide which of its
 * fields appear.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.databinding.ItemWifiBinding

class WifiAdapter(
    data:MutableList<ScanResult>
):BaseQuickAdapter<ScanResult,WifiAdapter.VH>(data) {

    override fun onBindViewHolder(holder: VH, position: Int, item: ScanResult?) {
        item?.let { holder.binding.scanResult = it }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Inflating with attachToParent false leaves the attaching of the row to RecyclerView.
     */
    class VH(
        parent:ViewGroup,
        val binding: ItemWifiBinding = ItemWifiBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ):RecyclerView.ViewHolder(binding.root)
}
