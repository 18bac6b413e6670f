/*
 * Shows ProductBasicInfo entries in a RecyclerView: onCreateViewHolder builds a VH that inflates
 * ItemProductBinding, and onBindViewHolder assigns each non-null item to the binding's productInfo
 * variable for the layout to display.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo
import com.valvotra.app.smartoffice.databinding.ItemProductBinding

class ProductAdapter(data: MutableList<ProductBasicInfo>) :
    BaseQuickAdapter<ProductBasicInfo, ProductAdapter.VH>(data) {

    class VH(
        parent: ViewGroup, val binding: ItemProductBinding = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: ProductBasicInfo?) {
        item?.let {
            // Uses item rather than it; inside this let block they are the same non-null value.
            holder.binding.productInfo = item
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
