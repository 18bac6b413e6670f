/*
 * Lists DepartmentInfo entries in a RecyclerView, one row per department. VH owns the inflated row
 * binding, and onBindViewHolder assigns the department at each position to it. The layout's own
 * binding expressions decide what is drawn.
 */
package com.valvotra.app.smartoffice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.ItemSelectDeptBinding

class SelectDeptAdapter(
    data: MutableList<DepartmentInfo>
) : BaseQuickAdapter<DepartmentInfo, SelectDeptAdapter.VH>(data) {

    /**
     * Setting the binding variable lets the layout refresh its views. When item is null, nothing
     * is assigned and the row keeps its earlier department.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: DepartmentInfo?) {
        item?.let {
            holder.binding.department = it
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemSelectDeptBinding = ItemSelectDeptBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
