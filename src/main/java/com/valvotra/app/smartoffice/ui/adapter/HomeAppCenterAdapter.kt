/*
 * Shows product sections, each holding a nested four-column grid of its apps, and forwards taps on
 * those apps to one registered listener. Each bind builds a HomeDeviceAppAdapter from the
 * product's appList, passes it to ToolbarHelper.setup with the row's inner RecyclerView, and
 * attaches a click handler that reads the listener when a tap happens.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.ProductApp
import com.valvotra.app.smartoffice.databinding.ItemHomeAppCenterBinding

import util.ClickBinder

import util.ToolbarHelper

/**
 * 首页_应用中心 Adaper
 */
class HomeAppCenterAdapter(data: List<ProductApp>) :
    BaseQuickAdapter<ProductApp, HomeAppCenterAdapter.VH>(data) {

    /**
     * This is null until setOnAppClickListener runs, and the safe call drops taps made before
     * then.
     */
    private var listener: OnAppClickListener? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ProductApp?
    ) {
        item?.let {
            holder.binding.product = it
            // The inner adapter is rebuilt on every bind, so a recycled row shows the current
            // product's apps.
            val adapter = HomeDeviceAppAdapter(it.appList)
            val recyclerView = holder.binding.recyclerApp
            ToolbarHelper.setup(
                recyclerView,
                GridLayoutManager(context, 4),
                adapter
            )
            // item clicks are throttled to 500 ms
            ClickBinder.bindItemClick(adapter, 500L) { adapter, _, position ->
                val device = adapter.items[position]
                // Here position is the index within the inner adapter, so it selects the tapped
                // app from this product's list, not the outer row.
                listener?.onAppClick(device as DeviceApp)
            }
        }
    }

    interface OnAppClickListener {
        fun onAppClick(app: DeviceApp)
    }

    /**
     * This replaces any earlier listener, so only one is kept.
     */
    fun setOnAppClickListener(listener: OnAppClickListener) {
        this.listener = listener
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemHomeAppCenterBinding =
            ItemHomeAppCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
