/*
 * Shows a list of ProductGroup items in a RecyclerView, one data-bound row per item.
 * onCreateViewHolder builds a VH, which inflates the row layout, and onBindViewHolder then hands
 * the item at each position to that row's binding.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.ProductGroup
import com.valvotra.app.smartoffice.databinding.ItemProductGroupBinding

class ProductGroupAdapter(
    data: MutableList<ProductGroup>
) : BaseQuickAdapter<ProductGroup, ProductGroupAdapter.VH>(data) {

    /**
     * A null item sets nothing, so a recycled row keeps the group it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: ProductGroup?) {
        item?.let {
            holder.binding.productGroup = it
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemProductGroupBinding = ItemProductGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
