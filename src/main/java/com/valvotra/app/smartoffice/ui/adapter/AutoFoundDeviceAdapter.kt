/*
 * Shows ProductDetailInfo entries in a RecyclerView, one data-bound row each, via
 * BaseQuickAdapter. onCreateViewHolder creates a VH that inflates its own binding, and
 * onBindViewHolder passes the entry to the layout's productDetail variable.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.databinding.ItemAutoFoundDeviceBinding

class AutoFoundDeviceAdapter(data: List<ProductDetailInfo>) :
    BaseQuickAdapter<ProductDetailInfo, AutoFoundDeviceAdapter.VH>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ProductDetailInfo?
    ) {
        // A null entry skips the assignment, so the holder keeps what it last displayed.
        item?.let { holder.binding.productDetail = it }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemAutoFoundDeviceBinding =
            ItemAutoFoundDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
