/*
 * Renders a list of ProductService items, each as one data-bound row. Creation and binding are
 * split: VH inflates the row layout once, and onBindViewHolder sets the product variable whenever
 * a row is reused for another position.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.ProductService
import com.valvotra.app.smartoffice.databinding.ItemProductServiceBinding

class ProductServiceAdapter(
    data: MutableList<ProductService>
) : BaseQuickAdapter<ProductService, ProductServiceAdapter.VH>(data) {

    override fun onBindViewHolder(holder: VH, position: Int, item: ProductService?) {
        item?.let {
            holder.binding.product = it
        }
    }

    /**
     * viewType is ignored, so every position uses the same row layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemProductServiceBinding = ItemProductServiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
