/*
 * Shows ProductBasicInfo search results in a RecyclerView through data binding. The library calls
 * onCreateViewHolder to get a VH whose row layout is inflated on creation, then calls
 * onBindViewHolder to put each result into that row.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo
import com.valvotra.app.smartoffice.databinding.ItemProductSearchBinding

class ProductSearchAdapter(
    data: MutableList<ProductBasicInfo>
) : BaseQuickAdapter<ProductBasicInfo, ProductSearchAdapter.VH>(data) {

    override fun onBindViewHolder(holder: VH, position: Int, item: ProductBasicInfo?) {
        item?.let {
            holder.binding.productInfo = it
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches item views
     * itself and rejects a view that is already attached.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemProductSearchBinding = ItemProductSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
